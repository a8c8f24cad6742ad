package com.ibm.mdm.setup.tooling.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ReplaceInFile is a tool for searching a file with a regular expression,
 * and then replacing the matches with the contents of a given replacement
 * string. The result is printed to standard output.
 *
 */

public class ReplaceInFile {
	
    public static final String copyright = "Licensed Materials -- Property of Example Corp\n" + 
    "(c) Copyright Example Corp. 2007, 2008\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"+
    " Schedule Contract with Example Corp.";




    public static void printUsage() {
        System.out.println( "Usage: ReplaceInFile \"s/<SCHEMA>/%SCHEMA%/g\" InputFile.sql");
        System.out.println( "ReplaceInFile -e \"s/<DBNAME>/%DB_NAME%/g\" -e \"s/<DBUSER>/%DB_USER%/g\" " +
        "InputFile.sql");
    }

	public static void main(String[] args) {
		// check parameters
		
		ArrayList expressions = new ArrayList();
		if (args.length < 2) {
			System.out.println( "Invalid command: " );
			printUsage();
			return;
		}
        Stack argStack = new Stack();
        // Arguments are pushed so they can be read back to front: the file path is last, and each
        // expression is checked for a "-e" just before it.
        for( int x=0; x<args.length; x++) {
            argStack.push(args[x]);
        }
        
		String inputFilePath = (String)argStack.pop();
		
		// With exactly two arguments the first is taken as a single expression without "-e".
		if ( args.length != 2 ) {
		    while( ! argStack.isEmpty() ) {
		        String expr=(String)argStack.pop();
		        
		        // An "-e" reached where an expression is expected means two "-e" flags in a row or
		        // a missing expression.
		        if (expr != null && expr.equals("-e")) {
		            
		            printUsage();
		            return;
		        }
		        // Every expression must be preceded by "-e"; a bare expression, or one in first
		        // position without a flag, aborts with usage.
		        if ( argStack.isEmpty() || !argStack.peek().equals("-e")) {
		            printUsage();
		            return;
		        }
		        
		        // pop the -e that precedes the expression
		        
		        argStack.pop();
		        expressions.add( expr );
		        
		    }
		}
		else {
		    expressions.add(argStack.pop());
		}
		
		// Do the actual replacement
		try {
			replaceAll(new File(inputFilePath), expressions);
		} catch (IOException e) {
			e.printStackTrace();
		}

	} // main

	
	/**
	 * Keys are the text between "s/" and the next "/", values the text up to the following "/" or
	 * to the end. Expressions without "s/" or a second "/" are skipped, and a later expression
	 * with the same key overwrites the earlier one.
	 */
	public static void replaceAll (File inputFile, List expressions) throws IOException {
		HashMap replacementMap = new HashMap();
		
		for( int x=0; x<expressions.size(); x++ ) {
			String expr = (String)expressions.get(x);
			int idxStart = expr.indexOf("s/");
			if (idxStart == -1) {
				continue;
			}
			int idxEndSub = expr.indexOf("/", idxStart + 2);
			if (idxEndSub == -1) {
				continue;
			}
			String substitution = expr.substring(idxStart + 2, idxEndSub);
			// find the end of the replacement value
			int idxEnd = expr.indexOf("/", idxEndSub + 1);
			String value = null;
			if (idxEnd != -1) {
				value = expr.substring(idxEndSub + 1, idxEnd );
			} else { 
				value = expr.substring(idxEndSub + 1);
			}
			
			replacementMap.put(substitution, value);
		}
		
				
		
		 // Keys are quoted and joined into one alternation, so "a" and "b" give the pattern "a|b"
		 // with each key taken literally. With no expressions the pattern is empty and the file
		 // is printed as it is.
		 Iterator itr = replacementMap.keySet().iterator();
		 StringBuffer buf = new StringBuffer();
		 if (itr.hasNext() ) {
		 	String t = (String)itr.next();
		 	buf.append(Pattern.quote(t));
		 }
		 
		 
		 while (itr.hasNext()) {
		 	String t = (String)itr.next();
			buf.append("|" + Pattern.quote(t));
		 }
		 
		 Pattern pattern = Pattern.compile(buf.toString() );
		 
		 // find all the matches, replacing as we go

		 FileInputStream fis = null;
		 
		 try {
			    fis = new FileInputStream(inputFile);
			    FileChannel fc = fis.getChannel();
			    // Get the whole input file as a byte buffer.
			    int sz = (int)fc.size();
			    // The cast to int limits the mapping to files under 2 GB.
			    MappedByteBuffer bb = 
			        fc.map(FileChannel.MapMode.READ_ONLY, 0, sz);

			        // Decode the file contents to a character buffer
			   	    Charset charset = Charset.forName("ISO-8859-15");
			   	    CharsetDecoder decoder = charset.newDecoder();
			   	    
			   	    // ISO-8859-15 maps every byte to a character, so decoding never fails on
			   	    // unmappable input.
			   	    CharBuffer cb = decoder.decode(bb);
			     
					Matcher matcher = pattern.matcher(cb);
					  
					// search the input file
					  
					StringBuffer sb = new StringBuffer();
					 
					 // building backing string buffer for replacement, replace all matches
					  
					// Replacement comes from an exact lookup of the matched text; a match with no
					// entry is left in place. The value is quoted, so "$" and "\" in it are
					// inserted as they are.
					while(matcher.find()) {
					  String wordToReplace = matcher.group();
					  String replacement = (String) replacementMap.get(wordToReplace);
					  if (  replacement != null ) {
					    matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
					  }
					}
					  
					// throw the remaining goop on the end, from the end of the last replacement
					  
					matcher.appendTail(sb);
					  

		 		    System.out.println(sb.toString());
		     
		 } finally {
			    
			    try {
			    	// If the stream failed to open, fis is null here and the resulting exception
			    	// is swallowed by this catch.
			    	fis.close();
			    } catch (Exception e) {
			    	// closing on the way out or exception ignored
			    }
		 }
		 

	}
	
}

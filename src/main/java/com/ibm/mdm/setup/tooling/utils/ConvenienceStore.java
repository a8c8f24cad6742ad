/*
 * Converts a Windows path to its 8.3 short form. truncateURI makes the path canonical.
 * getShortPathName then splits it on backslashes, and for each segment whose name before the first
 * dot is longer than eight characters it asks `dir /X` on the path built so far for the short
 * name. executeDosCommand collects the command's output lines, each ending in "\n". The result is
 * checked for existence only to print a stack trace, and it is returned either way.
 */
package com.ibm.mdm.setup.tooling.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class ConvenienceStore {

	  public static final String copyright =
		      "Licensed Materials -- Property of Acme Ltd.\n" //$NON-NLS-1$
		      + "(c) Copyright Acme Ltd. 2007, 2008\n" //$NON-NLS-1$
		      + "US Government Users Restricted Rights - " //$NON-NLS-1$
		      + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
		      + "Contract with Acme Ltd."; //$NON-NLS-1$
	  
	/**
	 * Returns null when canonicalization throws an IOException.
	 */
	public static String truncateURI(String uri){
		
		String tempUri = null;
        try {
			tempUri = getShortPathName(new File(uri).getCanonicalPath());
		
        } catch (IOException e) {
			e.printStackTrace();
		}
		return tempUri;
	}
	
	public static String getShortPathName(String longP) {

		StringTokenizer stPathSegments = new StringTokenizer(longP,"\\"); //$NON-NLS-1$
		
		String pathSegment=null;
		StringBuffer finalPath=null;
		
		while(stPathSegments.hasMoreElements()){
			pathSegment=(String)stPathSegments.nextElement();
			
			// For "C:\Program Files\App", "C:" is kept, and "Program Files" (13 characters) is
			// replaced by its short name, found by listing "C:\".
			if(tooLong(pathSegment)){
				if(finalPath==null){
					finalPath=new StringBuffer(getShortPathSegment(finalPath,pathSegment)+"\\"); //$NON-NLS-1$
				}else{
					finalPath.append(getShortPathSegment(finalPath,pathSegment)+"\\"); //$NON-NLS-1$
				}
			}else{
				if(finalPath==null){
					finalPath=new StringBuffer(pathSegment + "\\"); //$NON-NLS-1$
				}else{
					finalPath.append(pathSegment + "\\");	 //$NON-NLS-1$
				}
			}
				
		}//end of while
	    // Drops the backslash added after the last segment.
	    String calculated = finalPath.substring(0,finalPath.length()-1);

	    File fCalc=new File(calculated);
		try {
			if(!fCalc.exists())throw new Exception(MessageGetter.getMessage("generate.truncateduri.failed")); //$NON-NLS-1$
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return calculated;
	}	
	
	public static String getShortPathSegment(StringBuffer beforeSegment, String pathSegment) {
		String cmd = "cmd /c dir " + "\"" + beforeSegment + "\" /X "; //$NON-NLS-1$ //$NON-NLS-2$
		
		// A segment with no listed short name is kept as it is.
		String shortPathSegment = pathSegment;
		ArrayList sAllLines = executeDosCommand(cmd);
		
		for (Iterator it = sAllLines.iterator(); it.hasNext();) {
			String lin = (String) it.next();
			int at=-1;
			// Takes the listing line whose last column is the segment. The short name is the column
			// just before the long name.
			if((at=lin.lastIndexOf(" " + pathSegment + "\n"))!=-1){

		    	String preLine=lin.substring(0,at).trim();
		    	// In a line such as "<DIR>          PROGRA~1     Program Files", preLine ends with
		    	// "PROGRA~1", and its last space-separated token is returned.
		    	shortPathSegment=preLine.substring(preLine.lastIndexOf(' ')).trim();
		    	break;
			}
		}
		return shortPathSegment;
	}
	
	public static String findPrevColumn(String preLine){
		String re = preLine.substring(preLine.lastIndexOf(' ')).trim();
		return re;
	}
	
	/**
	 * Only the part before the first dot counts. "report.final.txt" gives 6 and false;
	 * "LongFileName" gives 12 and true.
	 */
	public static boolean tooLong(String pathSegment) {
		int at=-1; //points at the dot "."
		int len=pathSegment.length();
		
		if((at=pathSegment.indexOf('.'))!=-1)
			len=at; //all the chars up to the dot
		
		if(len> 8)
			return true;
		else 
			return false;
	}
	
	
	public static ArrayList executeDosCommand(String command) {
		ArrayList<String> sAllLines = new ArrayList<String>();
		try {
		    // The command string is split on whitespace. Output is read to its end, and on an
		    // IOException the lines gathered so far are returned.
		    Process child = Runtime.getRuntime().exec(command);
		    InputStream in = child.getInputStream();
		    BufferedReader br = new BufferedReader(new InputStreamReader(in));
		    String line;
		    while ((line = br.readLine()) != null)
		        sAllLines.add(line+"\n"); //$NON-NLS-1$
		    in.close();
		}
		catch (IOException e1) {
		    DevEnvSetupLogger.error(e1);
		}  
		return sAllLines;
	}
}

/*
 * Keeps a properties file's lines in their original order in its own LinkedHashMap, so that
 * comments and blank lines survive a rewrite; load does not fill the inherited Properties table. A
 * line that is not a new key=value pair is stored under a numeric placeholder key ("0", "1", ...)
 * with the whole line as its value. myStore writes numeric keys back as bare lines and other keys
 * as key=value. The expected order is load, then setMyProperty edits, then myStore.
 */
package com.ibm.mdm.setup.tooling.utils;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.Set;

public class CustomProperties extends Properties {

	public static final String copyright =
	      "Licensed Materials -- Property of Acme Ltd.\n" //$NON-NLS-1$
	      + "(c) Copyright Acme Ltd. 2007, 2008\n" //$NON-NLS-1$
	      + "US Government Users Restricted Rights - " //$NON-NLS-1$
	      + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
	      + "Contract with Acme Ltd."; //$NON-NLS-1$
	private static final long serialVersionUID = 1L;
	private LinkedHashMap map;
	
	public CustomProperties(){
		super();
		map = new LinkedHashMap();
	}
	
	public synchronized void load(InputStream inStream) throws IOException {
		 
			BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
			
			// One counter is shared by blank lines, comment lines, lines without "=" and duplicate
			// keys, so every placeholder key is unique.
			int dummyKey = 0;
			String line;
			
			 while ((line = reader.readLine()) != null) {
				 	String key = "";
				 	String value = "";
				 	
				 	if (line.equals("")){
				 		key = new Integer(dummyKey++).toString();
				 		value = line;
				 	} else if (line.startsWith("#")) {
				 		key = new Integer(dummyKey++).toString();
				 		value = line;
				 	} else {
				 		int index = line.indexOf('=');
					 	
					 	if (index == -1){
					 		key = new Integer(dummyKey++).toString();
					 		value = line;
					 	} else if (index == line.length() - 1 && !map.containsKey(line.substring(0, index).trim())) {
					 		key = line.substring(0, index);
					 		value = "";
					 	} else if (map.containsKey(line.substring(0, index).trim())){
					 		key = new Integer(dummyKey++).toString();
					 		value = line;	
					 	} else {
					 		key = line.substring(0, index);
					 		value = line.substring(index + 1);
					 	} 
				 	}
				 			 			 	
				 	// Keys and values are trimmed, so "a = 1" becomes "a" and "1" and is stored
				 	// back as "a=1".
				 	map.put(key.trim(), value.trim()); 
			 }
			 
	}

	public LinkedHashMap getMap() {
		return map;
	}
	
	public void setMyProperty(String key, String value){
		map.put(key, value);
	}
	
	public Object getMyProperty(String key){
		return map.get(key);
	}
	
	public Set getMykeys(){
		return map.keySet();
	}
	
	public void myStore(String fileName) throws IOException {
		
		Set keySet = getMykeys();
		Iterator i = keySet.iterator();
		String fileString = "";
		
		while (i.hasNext()){
			String aKey = i.next().toString();
			
			boolean dummyKey = true;
			
			 try {
			      // Any key that parses as an integer, including a real property named "42", is
			      // written without its "key=" prefix.
			      Integer.parseInt(aKey);
			    } catch(Exception e) {
			      dummyKey = false;
			    }			
			 
			if (dummyKey){
				fileString = fileString + this.getMyProperty(aKey).toString() + "\n";
			} else {
				fileString = fileString + aKey + "=" + this.getMyProperty(aKey).toString() + "\n";
			}
		}

		write(fileName, fileString);
	}
	
	/**
	 * A file that cannot be opened for writing is reported to the caller.
	 */
	public static void write(String fileName, String content) throws IOException {
		     // The file is overwritten, not appended to, using the default charset.
		     PrintWriter out = new PrintWriter(new FileWriter(fileName));
			 out.write(content);
			 out.flush();
			 out.close();
	  }
	
}

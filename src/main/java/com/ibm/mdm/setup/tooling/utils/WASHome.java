/*
 * Derives installation folders from JVM system properties and reads settings from a plugin
 * properties file. getWASHome and getInstallerHome cut sun.boot.library.path just before a
 * Windows-style jre\bin suffix, trying a second layout when the first marker is absent. getDB2Home
 * scans java.library.path for an SQLLIB entry. getWorkspaceLocation, getPluginLocation,
 * getPluginURI and isExternal all read mdmplugin.properties through loadPluginProperties, which
 * finds it through getInstallerHome, so they also depend on the boot library path.
 */
package com.ibm.mdm.setup.tooling.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * WASHome this class contains utilities which extract WAS home from the jvm parameters
 * 
 */
public class WASHome {
    public static final String copyright = "Licensed Materials -- Property of Example Corp\n" + 
    "(c) Copyright Example Corp. 2007, 2008\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"
    + " Schedule Contract with Example Corp.";
    
    public static String getWASHome()
    {
    	String libraryPath = System.getProperty("sun.boot.library.path");
    	int index = 0;
    	try 
    	{
    		// jdk\jre\bin layout
    		index = libraryPath.indexOf("\\jdk\\jre\\bin");
    		// If the marker is absent, index is -1 and substring(0, -1) throws
    		// StringIndexOutOfBoundsException, which selects the fallback. Example:
    		// "C:\WAS\jdk\jre\bin" gives "C:\WAS" plus "\runtimes\base_v61", returned as
    		// "C:/WAS/runtimes/base_v61".
    		String wasHome = libraryPath.substring(0, index) + "\\runtimes\\base_v61";
			return wasHome.replace("\\","/");
    	}	
    	catch (StringIndexOutOfBoundsException ex1){	//	 fall back to the java\jre\bin layout
    		try {
        		index = libraryPath.indexOf("\\java\\jre\\bin");
    			// In this layout the folder before \java\jre\bin is itself the result; if this
    			// marker is also missing, substring throws again and null is returned.
    			return libraryPath.substring(0, index).replace("\\","/");
    		}
    		catch(Exception ex2)
    		{
    			ex2.printStackTrace();
    			return null;
    		}
    	}
    }
    
    public static String getDB2Home()
    {
    	String db2Home ="";
    	
    	String sysPath = System.getProperty("java.library.path");
    	// Entries are split on ";", so only a Windows-style path list yields separate entries.
    	String[] paths = sysPath.split(";");		//	break them out into an array
    	int index = 0;
    	
    	for (String path : paths)
    	{
    		if (path.contains("\\SQLLIB\\"))
    		{
    			index = path.indexOf("\\SQLLIB\\");
    			// Adding 8 keeps "\SQLLIB\" itself, so "C:\SQLLIB\bin" becomes "C:\SQLLIB\java". A
    			// later matching entry overwrites an earlier one, and with no match the empty
    			// string is returned.
    			db2Home = path.subSequence(0, index + 8) + "java" ;
    		}
    	}
    	return db2Home.replace("\\","/"); // return DB2Home
   
    }    
    
	/**
	 * Reads mdmplugin.properties from the tooling folder under the installer home, on every call.
	 */
	private static Properties loadPluginProperties()
	{
		String installerPath = getInstallerHome();
		Properties p = new Properties();
		// The file is read again on each call, so edits to it show up without a restart.
		String propsFilePath = installerPath + File.separator + "MDMDevEnvTooling" + File.separator + "mdmplugin.properties";
		FileInputStream inStream = null;
		// If the file is missing, inStream stays null and nothing is loaded, leaving p empty.
		try {
			inStream = new FileInputStream(new File(propsFilePath));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		try {
			if (inStream != null) {
				p.load(inStream);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return p;
	}

	public static String getWorkspaceLocation()
	{
		Properties p = loadPluginProperties();
		if (p.containsKey("PluginPath")) {
			String workspace = p.getProperty("PluginPath");
			// Everything from File.separator + ".metadata" onward is dropped, e.g.
			// "D:\ws\.metadata\plugins" gives "D:\ws" on Windows.
			return workspace.substring(0, workspace.indexOf(File.separator + ".metadata"));
		} else
			return null;
	}
      
	  public static String getHostMachineName()
	  {
		 InetAddress hostName = null;
		 try {
			hostName = InetAddress.getLocalHost();
		 } catch (UnknownHostException e) {
			e.printStackTrace();
			// the local host cannot be resolved
			return null;
		 }
		 return hostName.getHostName();
	  }
	  
	  public static String getInstallerHome() {
		  String libraryPath = System.getProperty("sun.boot.library.path");
		  String RSAHome ="";
		  
		  int index = 0;
		  try 
	      {
	      	// jdk\jre\bin layout
	      	index = libraryPath.indexOf("\\jdk\\jre\\bin");
	      	// The plugins folder is taken to sit beside the jdk folder; this result then passes
	      	// through ConvenienceStore.truncateURI before slashes are normalised.
	      	RSAHome = libraryPath.substring(0, index) + File.separator + "plugins";
	      }
	      catch(StringIndexOutOfBoundsException ex1)
	      {	 // fall back to the runtimes\base_v61\java\jre\bin layout
	      	try {
	          	// This layout strips the whole runtimes\base_v61\java\jre\bin suffix and returns
	          	// directly, so truncateURI is not applied here.
	          	index = libraryPath.indexOf("\\runtimes\\base_v61\\java\\jre\\bin");
	      		RSAHome = libraryPath.substring(0, index).replace("\\","/");
	      		RSAHome = RSAHome + File.separator + "plugins";
	      		return RSAHome.replace("\\","/");
	      	}
	      	catch(Exception ex2)
	      	{
	      		ex2.printStackTrace();
	      		return null;
	      	}
	      }
		  
		  return ConvenienceStore.truncateURI(RSAHome).replace("\\","/");
	  }
	  
	  public static String getPluginLocation()
		{
			String location = null;
			
			Properties p = loadPluginProperties();
		    if (p.containsKey("PluginPath")) {
		        location = p.getProperty("PluginPath");

		      } 
			return location;
				
		}
	  
	    public static String getPluginURI()
		{
			Properties p = loadPluginProperties();
			String pluginURI = null;
			// Null when the file lacks the key or could not be read.
			if (p.containsKey("PluginURI")) {
				pluginURI = p.getProperty("PluginURI");
			} 
			return pluginURI;
		}  
	    
		public static boolean isExternal()
		{
			String pluginPath; 
			// A missing plugin location is not the external configurator.
			pluginPath = WASHome.getPluginLocation();
			// True only when the plugin location contains the external automation plugin id.
			if (pluginPath != null && pluginPath.contains("com.ibm.mdm.config.external.automation"))
				return true;		// returns true if it's the external configurator being run
			else
				return false;
		}	
}

package com.ibm.mdm.setup.tooling.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Initialization functions for the Developer setup tool: copying resources out of
 * the plugin jar, copying files and opening the J2EE perspective.
 */
public class InitAutomationTool {
    public final static String copyright = "Licensed Materials -- Property of IBM\n(c) Copyright IBM Corp. 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This method is used to put the needed resources into the plugin location.
	 * 
	 * @param fromFile the filepath to load a file from a jar file as an InputStream
	 * @param toFile the name of the path to transfer the file from a jar file to
	 */
	public void copyResources(String fromFile, String toFile) {
		DevEnvSetupLogger.debug("Copy resources to workspace: "+toFile);
        String stateLocation = WASHome.getPluginLocation();
        // An existing file at the target is overwritten.
        String runtimeConfig = stateLocation+File.separator+toFile;
		try {
	        InputStream in =  InitAutomationTool.class.getClassLoader().getResourceAsStream(fromFile);
	        OutputStream out = new FileOutputStream(runtimeConfig);

	        // Transfer bytes from in to out
	        byte[] buf = new byte[1024];
	        int len;
	        while ((len = in.read(buf)) > 0) {
	            out.write(buf, 0, len);
	        }
	        in.close();
	        out.close();
		} catch (Exception e) {
			// Failures are only printed, and the caller gets no result.
			e.printStackTrace();
		}
	}

	/**
	 * This method opens the j2ee perspective and returns true if successful
	 * 
	 * @return true if successful otherwise false
	 */
	public boolean openJ2EE() {
		try {
		    IWorkbench workbench = PlatformUI.getWorkbench();
		    IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		    IWorkbenchPage page = window.getActivePage();
		    // If the perspective id is not registered, null is passed to setPerspective. A missing
		    // window or page throws, and that is reported as false.
		    IPerspectiveDescriptor perspective = workbench.getPerspectiveRegistry().findPerspectiveWithId("org.eclipse.jst.j2ee.J2EEPerspective");
		    page.setPerspective(perspective);
		    return true;
		} catch (Exception e) {
			return false;
		}			
	}
	
	/**
	 * This method will be used to import a folder from a jar file and expand them as resources,
	 * including being sure to create the parent directories there may be and then transfer the files into the folder
	 * 
	 * @param fromFolder the path to get a folder as a resource from a jar file
	 * @param toDirectory the string representation of the directory to copy the files to
	 * @param toFolder the string that is a representation of the folder
	 * @param registryFile the resource path of the properties file listing the files to copy
	 * @return the result of the last file copy
	 */
	public boolean copyFolders (String fromFolder, String toDirectory, String toFolder, String registryFile) {
		boolean done = false;
		String [] source = fromFolder.split("/");
		// Only the last path segment of fromFolder decides the branch. A source named
		// autotooling.jar is copied as a single file rather than through the registry listing.
		String sourceFile = source[source.length-1];
		
		if (!sourceFile.equals("autotooling.jar")) {
			//Check if you need to create any parent directories for the destination files
			File toDir = new File(toDirectory);
			// mkdirs creates the missing parents too. Its result is later overwritten by the copy
			// results.
			if(!toDir.isDirectory() || !toDir.exists())
				if(!toDir.mkdirs())
					done = false;
			
			//Check if you need to create the destination directories
			File to = new File(toDirectory+"/"+toFolder);
			if(!to.isDirectory() || !to.exists())
				if(!to.mkdir())
					done = false;
			
			//Read the entries off the external tools registry properties, and be able to read the properties of the
			//file
			Properties registryProps = new Properties();
			InputStream inStream = InitAutomationTool.class.getClassLoader().getResourceAsStream(registryFile);
		    try {
		        registryProps.load(inStream);
		    } catch (IOException e) {
		        done = false;
		        e.printStackTrace();
		    } finally {
		        if (inStream != null)
		            try {
		            	inStream.close();
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
		    }

		    //Copy the files one by one from the source jar file
			Iterator it = registryProps.entrySet().iterator();	
			while (it.hasNext()) {
				Map.Entry externalTool = (Map.Entry) it.next();
				// Each property value is a file name used relative to both the source folder and
				// the destination folder.
				String fromFile = fromFolder + "/" + externalTool.getValue();
				String toFile = toDirectory+"/"+toFolder+"/"+externalTool.getValue();
				done = copyFiles(fromFile, toFile);
			}
		} else {
			//Check if any parent directories need to be created and create them if they need to be
			File toDir = new File(toDirectory);
			if(!toDir.isDirectory() || !toDir.exists())
				if(!toDir.mkdirs()) {
					done = false;
					DevEnvSetupLogger.error(MessageGetter.getMessage("restore.tools.createfolders.failed") + " " + toDirectory);
						
				}
			
			//Copy the file from the source jar file
			done = copyFiles(fromFolder, toDirectory + "/autotooling.jar");
			
		} 
		return done;
	}
	
	/**
	 * This method copies a file from the jar resources to a file on the file system.
	 * 
	 * @param fromFile the resource path of the file in the jar file
	 * @param toFile the path to transfer the file to
	 * @return true if copied successfully, false if not
	 */
	public boolean copyFiles(String fromFile, String toFile) {
		try {
	        // A missing resource gives a null stream. The resulting exception is caught and
	        // reported as false.
	        InputStream in =   InitAutomationTool.class.getClassLoader().getResourceAsStream(fromFile);
	        OutputStream out = new FileOutputStream(toFile);
	
	        // Transfer bytes from in to out
	        byte[] buf = new byte[1024];
	        int len;
	        while ((len = in.read(buf)) > 0) {
	            out.write(buf, 0, len);
	        }
	        in.close();
	        out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} 
		return true;
	}
	

	/**
	 * This method copies a file from one location on the file system to another.
	 * 
	 * @param fromFile the path of the file to copy
	 * @param toFile the path to transfer the file to
	 * @return true if copied successfully, false if not
	 */
	public boolean copyExternalFiles(String fromFile, String toFile) {
		boolean done = false;
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(fromFile);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return false;
		}
		try {
			out = new FileOutputStream(toFile);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return false;
		}

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        
        try {
			int len;
			while ((len = in.read(buf)) > 0) {
			    out.write(buf, 0, len);
			}

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		// A failure to close the input is ignored, because done is set to true afterward.
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			done = false;
			
		}

		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		done = true;
		return done;

	}

}

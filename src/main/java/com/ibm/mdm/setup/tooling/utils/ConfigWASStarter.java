/*
 * Command-line entry point that starts the was_setup_py.bat script under the installer home. It
 * passes the thirteen given arguments, then the installer home again, then three localized
 * messages for the title, success and failure. The script is started and then left alone: its
 * output is not read and its exit is not waited for. Only a failure to start it ends the JVM, with
 * status -1.
 */
package com.ibm.mdm.setup.tooling.utils;

import java.io.IOException;

public class ConfigWASStarter {

	  public static final String copyright =
		      "Licensed Materials -- Property of Acme Ltd.\n" //$NON-NLS-1$
		      + "(c) Copyright Acme Ltd. 2007, 2008\n" //$NON-NLS-1$
		      + "US Government Users Restricted Rights - " //$NON-NLS-1$
		      + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
		      + "Contract with Acme Ltd."; //$NON-NLS-1$
	    
 	public static void main(String[] args) {
		ConfigWASStarter c = new ConfigWASStarter();
		// At least thirteen arguments are needed, in the parameter order of configWAS; with fewer,
		// main throws ArrayIndexOutOfBoundsException.
		c.configWAS(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7],args[8],args[9],args[10],args[11],args[12]);
		
	}
 	private void configWAS(String installerHome, String dbUser,String dbPassword, String dbName, String dbHome, 
 			String workspaceLocation, String driverType, String profileName, String cellName, 
 			String nodeName, String wasHome, String machineName, String auto ){
 		final String CONFIG_WAS_TITLE = MessageGetter.getMessage("configwas.title"); //$NON-NLS-1$
 		final String CONFIG_WAS_SUCCEEDED = MessageGetter.getMessage("configwas.succeeded"); //$NON-NLS-1$
 		final String CONFIG_WAS_FAILED = MessageGetter.getMessage("configwas.failed"); //$NON-NLS-1$
 		
 		// The array order is the script's positional parameter order. installerHome is both the
 		// path prefix and the fourteenth argument.
 		String[] cmd_py = {installerHome+"/MDMDevEnvTooling/controller/was_setup_py.bat",dbUser,dbPassword,dbName,dbHome, workspaceLocation, //$NON-NLS-1$
 				driverType, profileName, cellName, nodeName, wasHome, machineName, auto,installerHome, CONFIG_WAS_TITLE, CONFIG_WAS_SUCCEEDED, CONFIG_WAS_FAILED};

 		try {
			Runtime.getRuntime().exec(cmd_py);
 		} catch (IOException e) {
 			e.printStackTrace();
 			// the script could not be started: the configuration has not run
 			System.exit(-1);
 		}
 	}
}

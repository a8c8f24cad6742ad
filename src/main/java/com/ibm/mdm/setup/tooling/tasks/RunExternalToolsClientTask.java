/*
 * Ant task whose execute only starts an application server profile. It runs startwas.bat from the
 * tooling controller folder with the profile name and the WAS home, and logs the command first. Of
 * its setters, only the WAS home and profile name keep their values; the others accept theirs and
 * drop them, so build files can still pass those attributes.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.ConvenienceStore;
import com.ibm.mdm.setup.tooling.utils.DevEnvSetupLogger;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * 
 * run/background for other Ant Scripts.
 * 
 */
public class RunExternalToolsClientTask extends Task {
	public static final String copyright = "Licensed Materials -- Property of Example Corp\n"
		 + "(c) Copyright Example Corp. 2007, 2008\n"
		 + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
		 + "Schedule Contract with Example Corp.";

	private static final String TOOLING_HOME = "MDMDevEnvTooling";
	private static final String BIN_HOME = "controller";

	/**
	 * These initializers run in declaration order when the task is constructed, so installerHome
	 * must come before the two paths built from it.
	 */
	private String installerHome = WASHome.getInstallerHome();

	private String toolingFolder = installerHome + File.separator
			+ TOOLING_HOME;
	
	private String binFolder = toolingFolder + File.separator
	+ BIN_HOME;
	
	private String wasHome;

	private String profileName;

	private CmdRunner runner = new CmdRunner();

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.tools.ant.Task#execute()
	 */
	public void execute() throws BuildException {

		wasHome=ConvenienceStore.truncateURI(wasHome);
		
		DevEnvSetupLogger.debug("RunExternalToolsClientTask start server cmd -> "+
				binFolder + "/startwas.bat" + " " +profileName + " " +  wasHome.replace('/', '\\'));
		
	// The exit value is ignored, so this task never fails because of the script's result.
	runner.execCommon(new String[] {binFolder + "/startwas.bat",profileName,wasHome.replace('/', '\\')});
	}
	
		

	/**
	 * Empty on purpose of the attribute contract: Ant needs a setter for each given attribute, but
	 * the value is unused.
	 */
	public void setEARExportfile(String earFileLocation) {
	}

	public void setWASHome(String wasHome) {
		this.wasHome = wasHome;
	}

	public void setDatabaseHome(String databaseHome) {

	}

	public void setWorkspaceLocation(String workspaceLocation) {
		
	}
	
	public void setProfileName(String profileName) {
	this.profileName = profileName;
    }
	

	public void setWASHostName(String wasHostName) {
		
	}

	public void setPort(String port) {
	
	}

	public void setAppName(String appName) {
		
	}

	public void setAppVersion(String appVerion) {
		
	}

	public void setDeploymentName(String deploymentName) {
	
	}

	
}

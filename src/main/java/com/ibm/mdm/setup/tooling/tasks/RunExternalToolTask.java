package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.ConvenienceStore;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * 
 * run/background for other Ant Scripts.
 * 
 */
public class RunExternalToolTask extends Task {
	
	public static final String copyright = "Licensed Materials -- Property of Example Corp\n"
		 + "(c) Copyright Example Corp. 2007, 2008\n"
		 + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
		 + "Schedule Contract with Example Corp.";

	private static final String TOOLING_HOME = "MDMDevEnvTooling";
	private static final String BIN_HOME = "controller";
	private static final String AUTO="true";
	
	private String mgmtAgentHome;

	private String mgmtConsoleHome;
	
	private String installerHome;

	private String toolingFolder;

	private String binFolder;

	private String wasHome;

	private String dbHome;

	private String workspaceLocation;
	
	private String profileName;
	/**
	 * Websphere Host name
	 */
	private String wasHostName;
	/**
	 * Websphere Soap Port.
	 */
	private String port;
	/**
	 * Application name
	 */
	private String appName;
	/**
	 * Application Version
	 */
	private String appVersion;
	/**
	 * Deployment name of application.
	 */
	private String deploymentName;

	private String earFileLocation;

	private CmdRunner runner = new CmdRunner();

	private volatile int exitValue1 = 0;
	private volatile int exitValue2 = 0;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.tools.ant.Task#execute()
	 */
	public void execute() throws BuildException {
		runExternalTools();
		if (getExitValue() < 0) {
			throw new BuildException(MessageGetter.getMessage("fatal.error")
					+ " " + MessageGetter.getMessage("anttask.deployconfig.failed") + " "
					+ MessageGetter.getMessage("anttask.terminated"));
		}
	}

	/**
	 * Starts the server and the agent, then deploys the configuration.
	 */

	private void runExternalTools() {
		installerHome = WASHome.getInstallerHome();
		
		toolingFolder = installerHome + File.separator
				+ TOOLING_HOME;
		
		binFolder = toolingFolder + File.separator
		+ BIN_HOME;
		// wasHome is truncated in place, so a repeated execute() truncates it again.
		wasHome=ConvenienceStore.truncateURI(wasHome);

		try {
			
			Thread threadStartServer = new Thread(new Runnable() {
				public void run() {
					
					// The server start exit code is ignored; only the agent and deploy scripts can
					// fail the build.
					runner.execCommon(new String[] {
							binFolder + "/startwas.bat",
							profileName,wasHome.replace('/', '\\')
							});
				}
			});


			Thread threadStartAgent = new Thread(new Runnable() {
				public void run() {
					// exitValue1 is set when startAgent.bat returns, once deployWCCConfiguration.bat
					// has stopped the agent.
					exitValue1 = runner.execCommon(new String[] {
							binFolder + "/startAgent.bat", workspaceLocation,
							wasHome, profileName, wasHostName, port, "\"" + appName + "\"",
							appVersion, deploymentName, truncateDBHome(dbHome),
							installerHome });
				}
			});


			Thread threadDeployConfiguration = new Thread(new Runnable() {
				public void run() {
					exitValue2 = runner.execCommon(new String[] {
							binFolder + "/deployWCCConfiguration.bat",
							workspaceLocation, wasHome, profileName,
							wasHostName, port, "\"" + appName + "\"",
							appVersion, deploymentName, truncateDBHome(dbHome),
							ConvenienceStore.truncateURI(earFileLocation),
									installerHome, AUTO });
				}
			});
			
	
			threadStartServer.start();
			threadStartServer.join();
			
			// threadStartAgent is joined only after threadDeployConfiguration; the agent must keep
			// running while the deployment uses it.
			threadStartAgent.start();

			// A fixed wait instead of a readiness check; a slower agent start makes the deployment
			// run against an agent that is not yet up.
			Thread.sleep(30000); //to ensure agent started
						
			threadDeployConfiguration.start();
			threadDeployConfiguration.join();
			 // deployWCCConfiguration.bat stops the agent, so its start script has ended or ends now.
			 threadStartAgent.join();
			
			

	
			

		} catch (Exception e) {
			e.printStackTrace();
		}

		

	}

	public void setEARExportfile(String earFileLocation) {
		this.earFileLocation = earFileLocation;
	}

	
	
	public void setWASHome(String wasHome) {
		this.wasHome = wasHome;
	}

	public void setDatabaseHome(String databaseHome) {
		dbHome = databaseHome;
	}

	public void setWorkspaceLocation(String workspaceLocation) {
		this.workspaceLocation = workspaceLocation;
	}
	
	public void setProfileName(String profileName) {
	this.profileName = profileName;
    }
	

	public void setWASHostName(String wasHostName) {
		this.wasHostName = wasHostName;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVerion) {
		this.appVersion = appVerion;
	}

	public void setDeploymentName(String deploymentName) {
		this.deploymentName = deploymentName;
	}

	/**
	 * @return exit value
	 */
	public int getExitValue() {
		if (exitValue1 < 0) {
			return -1;
		} else if (exitValue2 < 0) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * Strips a trailing "java" folder from the database home.
	 */
	private String truncateDBHome(String dbHome) {
		String temp = dbHome.substring(dbHome.length() - 4, dbHome.length());
		if (temp.equalsIgnoreCase("java")) {
			return dbHome.substring(0, dbHome.length() - 5);
		}
		return dbHome;
	}

}

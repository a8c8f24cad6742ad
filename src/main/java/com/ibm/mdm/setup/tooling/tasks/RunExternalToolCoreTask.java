/*
 * Ant task that restarts the management agent around a redeploy. It starts a server profile, stops
 * the agent, starts it again, waits 30 seconds, undeploys and redeploys the application
 * configuration through the management console, then stops the agent. Each step is a batch script
 * run by CmdRunner.execCommon on its own thread. All threads except the agent start are joined at
 * once, so those steps run one after another. Agent scripts set exitValue1 and console scripts set
 * exitValue2, and execute fails the build if either is negative.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.ConvenienceStore;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class RunExternalToolCoreTask extends Task {
	public static final String copyright = "Licensed Materials -- Property of Example Corp\n" 
        + "(c) Copyright Example Corp. 2007, 2008\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
        + "Schedule Contract with Example Corp.";
	private static final String TOOLING_HOME = "MDMDevEnvTooling";
	private static final String BIN_HOME = "controller";
	private static final String AUTO="true";
	
	private String mgmtAgentScripts;

	private String mgmtConsoleBin;
	
	private String mgmtConsoleScripts;

	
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

	
	/**
	 * One runner is shared by all worker threads; only the agent start overlaps the later
	 * commands.
	 */
	private CmdRunner runner = new CmdRunner();

	
	/**
	 * Written on worker threads and read in getExitValue on the Ant thread. Each agent command
	 * overwrites exitValue1, so the last one to finish decides its value; the same holds for
	 * exitValue2 with undeploy and deploy.
	 */
	private volatile int exitValue1 = 0;
	private volatile int exitValue2 = 0;



	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.tools.ant.Task#execute()
	 */
	public void execute() throws BuildException {
		// These paths must be set before runExternalTools, because its threads read them; a
		// workspace of C:\ws gives C:\ws\ManagementAgent\scripts.
		mgmtAgentScripts = this.workspaceLocation + File.separator + "ManagementAgent" + File.separator +"scripts";
		
		// console.bat is taken from the ManagementConsole scripts folder, while the jacl files it
		// runs come from ManagementConsole\bin\jacl.
		mgmtConsoleBin = this.workspaceLocation + File.separator + "ManagementConsole" + File.separator +"scripts";;

		mgmtConsoleScripts = this.workspaceLocation + File.separator + "ManagementConsole" + File.separator + "bin" + File.separator + "jacl";
		runExternalTools();
		if (getExitValue() < 0) {
			throw new BuildException(MessageGetter.getMessage("fatal.error")
					+ " " + MessageGetter.getMessage("anttask.deployconfig.failed") + " "
					+ MessageGetter.getMessage("anttask.terminated"));
		}
	}

	/**
	 * Starts the server and the management agent, then undeploys and
	 * redeploys the application configuration.
	 */
 
	private void runExternalTools() {
		installerHome = WASHome.getInstallerHome();
		
		toolingFolder = installerHome + File.separator
				+ TOOLING_HOME;
		
		binFolder = toolingFolder + File.separator
		+ BIN_HOME;
		wasHome=ConvenienceStore.truncateURI(wasHome);
		

		

		try {
			
			Thread threadStartServer = new Thread(new Runnable() {
				public void run() {
					
					// The server start result is not stored, so it never affects getExitValue;
					// forward slashes become backslashes, e.g. C:/WAS/AppServer becomes
					// C:\WAS\AppServer.
					runner.execCommon(new String[] {
							binFolder + "/startwas.bat",
							profileName,wasHome.replace('/', '\\')
							});
				}
			});

			// Stop Agent first
			Thread threadAgentStop = new Thread(new Runnable() {
				public void run() {
					String[] cmd = {mgmtAgentScripts + File.separator + "runAgent.bat","stop"};
					exitValue1 = runner.execCommon(cmd);

				}
			});
			
			// Stop Agent again after deployment
			Thread threadAgentStopAfter = new Thread(new Runnable() {
				public void run() {
					String[] cmd = {mgmtAgentScripts + File.separator + "runAgent.bat","stop"};
					exitValue1 = runner.execCommon(cmd);

				}
			});

			// Start Agent
			Thread threadAgentStart = new Thread(new Runnable() {
				public void run() {
					String[] cmd = {mgmtAgentScripts + File.separator + "runAgent.bat","start"};
					exitValue1 = runner.execCommon(cmd);

				}
			});


			// Undeploy Configuration
			Thread threadUndeployConfiguration = new Thread(new Runnable() {
				public void run() {
					
					// The application name is wrapped in double quotes so that a name with spaces
					// reaches the script as one argument.
					String[] cmd = {mgmtConsoleBin + File.separator + "console.bat",
							"-file",
							mgmtConsoleScripts + File.separator
							+ "undeployAppConfig.jacl",
							"\"" + appName + "\"",
							appVersion,
							deploymentName};
					exitValue2 = runner.execCommon(cmd);

				}
			});
			
			// Deploy Configuration
			Thread threadDeployConfiguration = new Thread(new Runnable() {
				public void run() {
					String[] cmd = {mgmtConsoleBin + File.separator + "console.bat",
							"-file",
							mgmtConsoleScripts + File.separator
							+ "deployAppConfig.jacl",							
							deploymentName,
							earFileLocation};
					exitValue2 = runner.execCommon(cmd);
				}
			});

			
			// Starting and then joining each thread makes these steps strictly sequential.
			threadStartServer.start();
			threadStartServer.join();
			
			threadAgentStop.start();
			threadAgentStop.join();
			
			threadAgentStart.start();
			// The start thread is joined only after the final stop, because the agent stays
			// running until then; a fixed 30 second wait replaces a readiness check.
			Thread.sleep(30000);// give the agent time to start

						
			threadUndeployConfiguration.start();
			threadUndeployConfiguration.join();

			threadDeployConfiguration.start();
			threadDeployConfiguration.join();
			
			threadAgentStopAfter.start();
			threadAgentStopAfter.join();
			
			// The final stop command has ended the agent, so its start script has ended or ends now.
			threadAgentStart.join();
			
			

	
			

		} catch (Exception e) {
			// An exception, such as an interrupt during a join or the sleep, is printed here and
			// ends the sequence; the exit values keep what the finished steps wrote, so execute
			// can still pass.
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
		// A value below zero in either field gives -1, otherwise 0; exitValue1 0 with exitValue2
		// -2 gives -1, while 3 with 0 gives 0.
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

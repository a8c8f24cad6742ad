/*
 * Starts a separate Java process that runs ConfigWASStarter from autotooling.jar with the java.exe
 * under the WAS home. It passes that class the installer home, the database settings, workspace,
 * profile, cell, node, WAS home, machine name and a trailing true flag. Ant sets the fields
 * through the setters before execute. The command is built in execWASConfig, logged with the
 * password masked, and run through CmdRunner. A negative exit value fails the build with a
 * localized message.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.ConvenienceStore;
import com.ibm.mdm.setup.tooling.utils.DevEnvSetupLogger;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 *This class is responsible for invoking CmdRunner() class to call the 
 *WAS Configuration Class ConfigWASStarter.java
 */

public class ConfigWasTask extends Task {

	public static final String copyright ="Licensed Materials -- Property of Example Corp\n" +
			"(c) Copyright Example Corp. 2007, 2008\n" +
			"US Government Users Restricted Rights - Use, duplication or "+
			"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private String dbUser ;
	private String dbPassword;
	private String dbName;	
	private String dbHome;
	private String workspaceLocation;
	private String driverType;
	private String profileName;
	private String cellName;
	private String nodeName; 
	private String wasLocation;
	private String machineName;
	
	private CmdRunner runner = new CmdRunner();
	/**
	 * Starts at zero and is overwritten by execWASConfig; execute reads it only after that call.
	 */
	private int exitValue = 0;
	private static final String TOOLING_HOME = "MDMDevEnvTooling";
			
	
   public void execute()
           throws BuildException {
       
       execWASConfig();   
       if(exitValue < 0){
     	  throw new BuildException(MessageGetter.getMessage("fatal.error")+
    				" " + MessageGetter.getMessage("anttask.configwas.failed") + 
    				" " + MessageGetter.getMessage("anttask.terminated"));
       }
   }
	

	private void execWASConfig(){

		//The tooling folder is in the installerHome folder
		String instHome = WASHome.getInstallerHome();
		String externalBinFolder = WASHome.getInstallerHome() + File.separator + TOOLING_HOME;

    	// Builds the JRE bin path from the WAS home and turns backslashes into forward slashes, so
    	// a WAS home of C:\WAS gives C:/WAS/java/jre/bin when truncateURI leaves the path
    	// unchanged.
    	String jdkHome = wasLocation + "/java/jre/bin";
    	jdkHome = ConvenienceStore.truncateURI(jdkHome);
    	jdkHome = jdkHome.replace("\\","/");
    	
    	String classpathValue = instHome + File.separator + TOOLING_HOME + File.separator +
    		"autotooling.jar";
 
		// The arguments after the class name are positional, so reordering them changes which
		// value lands in which slot.
		String[] cmd_jvm = {
			    jdkHome + "/java.exe",
			    "-classpath",
		    	classpathValue,
		    	"com.ibm.mdm.setup.tooling.utils.ConfigWASStarter",
		    	instHome,
		    	this.dbUser,
		    	this.dbPassword,
		    	this.dbName,
		    	this.dbHome,
		    	this.workspaceLocation,
		    	this.driverType,
		    	this.profileName,
		    	this.cellName,
		    	this.nodeName,
		    	this.wasLocation,
		    	this.machineName,
		    	"true"};
		
		// The comparison is by reference, so only an element that is the same String object as
		// dbPassword is logged as asterisks; a null password is logged as null.
		StringBuffer cmdBF = new StringBuffer();
		for (String e : cmd_jvm) {
			// the database password is masked in the log
			cmdBF.append(e != null && e == this.dbPassword ? "********" : e).append(" ");
		}
		DevEnvSetupLogger.debug(cmdBF.toString());
		// The run is tagged was, and the tooling folder is given as the third argument.
		exitValue = runner.exec(cmd_jvm, "was", externalBinFolder);
		   
				
	}

	public void setDatabaseUser(String value){
		this.dbUser = value;
	}
	public void setDatabasePassword(String value){
		this.dbPassword = value;
	}
	public void setDatabaseName(String value){
		this.dbName = value;
	}
	public void setDatabaseHome(String value){
		this.dbHome = value;
	}
	public void setWorkspaceLocation(String value){
		this.workspaceLocation= value;
	}
	public void setDriverType(String value){
		this.driverType = value;
	}
	public void setMachineName(String value){
		this.machineName = value;
	}
	
	public void setProfileName(String value){
		this.profileName = value;
	}
	public void setCellName(String value){
		this.cellName = value;
	}
	
	public void setNodeName(String value){
		this.nodeName = value;
	}
	public void setWASHome(String value){
		this.wasLocation = value;
	}
	
}

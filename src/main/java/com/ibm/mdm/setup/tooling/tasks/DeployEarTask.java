/*
 * Deploys an EAR file by running deploy.bat from the tooling controller folder. The script gets
 * the profile, cell, node, WAS home, an automatic-mode flag, the installer home and the EAR
 * location. Ant sets these through the setters before execute, which calls deployDWLCustomer and
 * fails the build on a negative result.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * This class deploys the EAR file to was server
 */
public class DeployEarTask  extends Task {
	public static final String copyright ="Licensed Materials -- Property of Example Corp\n" +
	"(c) Copyright Example Corp. 2007, 2008\n" +
	"US Government Users Restricted Rights - Use, duplication or "+
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private CmdRunner runner = new CmdRunner();
	private String  installerHome, binFolder;
	private static final String TOOLING_HOME = "MDMDevEnvTooling";
	private static final String BIN_HOME = "controller";
	private static final String AUTO = "true";
	private String wasHome, cellName, nodeName, profileName, 
		earFileLocation;
	/**
	 * Set only by deployDWLCustomer; execute reads it right after that call.
	 */
	private int exitValue;
	
	public DeployEarTask() {
    	super();
    }
	
	public void execute() throws BuildException{
		
		deployDWLCustomer();
		
		if(exitValue < 0){
			throw new BuildException(MessageGetter.getMessage("fatal.error")+
					" " + MessageGetter.getMessage("anttask.deployear.failed") +
					" " + MessageGetter.getMessage("anttask.terminated"));
		}
			
	}
	
	/**
	 * Any exception is printed and sets exitValue to -1, so execute fails the build.
	 */
	private void deployDWLCustomer(){
        try{
            installerHome = WASHome.getInstallerHome();
            binFolder = installerHome + File.separator + TOOLING_HOME + File.separator + BIN_HOME;
            
            // The WAS home is switched to backslashes, so C:/WAS becomes C:\WAS. A null WAS home
            // throws here and lands in the catch, which fails the build.
            String[] cmd = {	binFolder + File.separator +"deploy.bat",
            					this.profileName,
            					this.cellName,
            					this.nodeName,
            					this.wasHome.replace('/', '\\'),
            					AUTO,
            					installerHome,
            					earFileLocation};
            
            // Runs through execCommon, which takes only the command, with no tag or folder.
            exitValue = runner.execCommon(cmd);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            exitValue = -1;
        }
    }
	
	public void setWASHome(String value)
	{
		this.wasHome = value;
	}
	
	public void setCellName(String value)
	{
		this.cellName = value; 
	}
	
	public void setNodeName(String value){
		this.nodeName = value;
	}
	
	public void setProfileName(String value){
		this.profileName = value;
	}
	
	/**
	 * The EAR file is the last deploy.bat argument.
	 */
	public void setEARExportFile(String value){
		this.earFileLocation = value;
	}
}

package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.InitAutomationTool;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * The restore tool tasks that will copy bin and script folders into the MDMDevEnvTooling folder
 */
public class RestoreToolsTask extends Task {
    public static final String copyright =
            "Licensed Materials -- Property of IBM\n" +
            "(c) Copyright IBM Corp. 2007, 2008\n" +
            "US Government Users Restricted Rights - " +
            "Use, duplication or disclosure restricted by " +
            "GSA ADP Schedule Contract with IBM Corp.";

    private InitAutomationTool init = new InitAutomationTool();
    
    private static final String TOOLING_HOME = "MDMDevEnvTooling";
    /**
     * The tooling home is resolved when the task is created, from the installer home.
     */
    private String toolingHome = WASHome.getInstallerHome() + File.separator + TOOLING_HOME;
    
    private boolean copyScript;
    private boolean copyBin;

    /**
     * Both copies are off by default; each runs only when its attribute is set to true.
     */
    public void execute() throws BuildException {
    	if (copyBin) {
    		System.out.println(MessageGetter.getMessage("restore.tools.bins"));
    		this.copyBatchFiles(init, toolingHome);
    	}
    	if (copyScript) {
    		System.out.println(MessageGetter.getMessage("restore.tools.scripts"));
    		this.copyScripts(init, toolingHome);
    	}
    }
    
    /**
     * Copies the controller folder resources, as registered in controller.properties,
     * into the tooling home.
     */
    private boolean copyBatchFiles(InitAutomationTool init, String toolingHome) {      
    	String controllerSource = "com/ibm/mdm/setup/tooling/resources/controllers";
    	String registryFile = controllerSource + "/controller.properties";
		// The boolean result of the copy is not checked in execute.
		return init.copyFolders(controllerSource, toolingHome, "controller", registryFile);    	
    }

    /**
     * Copies the scripts folder resources, as registered in scripts.properties,
     * into the tooling home.
     */
    private boolean copyScripts(InitAutomationTool init, String toolingHome) {    	  
    	String scriptsSource = "com/ibm/mdm/setup/tooling/resources/scripts";
    	String registryFile = scriptsSource + "/scripts.properties";
		return init.copyFolders(scriptsSource, toolingHome, "scripts", registryFile);
    }
	/**
	 * @param copyBin the copyBin to set
	 */
	public void setCopyBin(boolean copyBin) {
		this.copyBin = copyBin;
	}

	/**
	 * @param copyScript the copyScript to set
	 */
	public void setCopyScript(boolean copyScript) {
		this.copyScript = copyScript;
	}

}

/*
 * Ant task that runs initSanity.bat from <installer home>\MDMDevEnvTooling\controller, passing the
 * WAS home with backslashes, the profile name and the xmlTool value. A negative exit code from the
 * script makes execute throw a BuildException.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Runs the sanity check script of the tooling.
 */
public class RunSanityTask extends Task {
	public static final String copyright = "Licensed Materials -- Property of Example Corp\n"
		 + "(c) Copyright Example Corp. 2007, 2008\n"
		 + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
		 + "Schedule Contract with Example Corp.";

	private String wasHome;

	private CmdRunner runner = new CmdRunner();

	/**
	 * Stays 0 until execSanity stores the script's result; only a negative value fails the build.
	 */
	private int exitValue;

	
	private String profileName;

	private static final String TOOLING_HOME = "MDMDevEnvTooling";

	private static final String BIN_HOME = "controller";

	private String installerHome;
	
	private String xmlTool;

	public void execute() throws BuildException {
		execSanity();
		if (exitValue < 0) {
			throw new BuildException(MessageGetter.getMessage("fatal.error")
					+ " " + MessageGetter.getMessage("anttask.runtests.failed") + " "
					+ MessageGetter.getMessage("anttask.terminated"));
		}
	}

	public void execSanity() {

		installerHome = WASHome.getInstallerHome();

		String tooling = installerHome + File.separator + TOOLING_HOME;
		// With an installer home of C:\inst, this gives
		// C:\inst\MDMDevEnvTooling\controller\initSanity.bat.
		String file = tooling + File.separator + BIN_HOME + File.separator
				+ "initSanity.bat";

		// The script gets its arguments in this order: WAS home, profile name, xmlTool.
		exitValue = runner.execCommon(new String[] { file,
				wasHome.replace('/', '\\'), profileName,
				xmlTool });
	}

	

	public void setWASHome(String wasHome) {
		this.wasHome = wasHome;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	

	public void setXMLTool(String xmlTool) {
		this.xmlTool = xmlTool;
	}

	
}

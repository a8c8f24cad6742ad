/*
 * Runs backup_profile.bat from the tooling controller folder under the installer home as an Ant
 * task. It passes the script the WAS home, profile name, backup location, an automatic-mode flag
 * and the installer home. Ant fills the fields through the setters before calling execute. A
 * negative result from CmdRunner.exec fails the build with a localized message, and any other
 * value is accepted.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.ConvenienceStore;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Class is responsible for invoking CmdRunner() class
 * runs backup_profile.bat file
 */
public class BackupProfileTask extends Task {

	public static final String copyright ="Licensed Materials -- Property of Example Corp\n" +
	"(c) Copyright Example Corp. 2007, 2008\n" +
	"US Government Users Restricted Rights - Use, duplication or "+
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private String profileName, wasHome;
	private CmdRunner runner = new CmdRunner();
	/**
	 * Holds the last CmdRunner result; only a negative value is treated as failure.
	 */
	private int exitValue = 0;
	private String backupLocation;
	private static final String TOOLING_HOME = "MDMDevEnvTooling";
	private static final String AUTO = "true";

	public void execute() throws BuildException {

		String installerHome = WASHome.getInstallerHome();
		String externalBinFolder = installerHome + File.separator + TOOLING_HOME;
		// The script reads its arguments by position, and the WAS home is passed through
		// truncateURI first.
		String[] cmd = { externalBinFolder + "/controller/backup_profile.bat",
				ConvenienceStore.truncateURI(this.wasHome),
				this.profileName,
				this.backupLocation,
				AUTO,WASHome.getInstallerHome()};

		exitValue = runner.exec(cmd, "", externalBinFolder);
		if(exitValue < 0){
			throw new BuildException(MessageGetter.getMessage("fatal.error")+
					" " + MessageGetter.getMessage("anttask.backupprofile.failed") + 
					" " + MessageGetter.getMessage("anttask.terminated"));
		}

	}

	public void setProfileName(String value){
		this.profileName = value;
	}
	public void setWASHome(String value){
		this.wasHome = value;
	}
	public void setProfileBackupLocation(String value)
	{
		this.backupLocation = value;
	}

}

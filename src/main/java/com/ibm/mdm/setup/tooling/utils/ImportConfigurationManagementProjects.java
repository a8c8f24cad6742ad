/*
 * Builds the ManagementAgent and ManagementConsole workspace projects from the WCC folder of an
 * unpacked distribution. doImport works out both directory paths, imports each directory that
 * exists through ProjectImportUtils and logs an error for each one that is absent. It then ends
 * with a single failed or completed message, and any exception thrown inside it is caught and
 * logged rather than passed to the caller.
 */
package com.ibm.mdm.setup.tooling.utils;

import java.io.File;

/**
 * Imports the MDM Configuration Management projects:
 * <ul>
 * <li>ManagementAgent</li>
 * </ul>
 * <ul>
 * <li>ManagementConsole</li>
 * </ul>
*/
public class ImportConfigurationManagementProjects {
    public final static String copyright = "Licensed Materials -- Property of IBM\n(c) Copyright IBM Corp. 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Imports the ManagementAgent and ManagementConsole projects from the
	 * Management Agent and Console source from the Java picture.
	 * 
	 * @param distributionUnzipLocation File system location of the Java distribution where the new project will be created.
	 */
	public static void doImport(String distributionUnzipLocation) {
		try {
			DevEnvSetupLogger.info(MessageGetter.getMessage("importcm.begin"));			
			String unzipPath = distributionUnzipLocation;
			DevEnvSetupLogger.debug("distributionUnzipLocation = " + unzipPath);			
			// For example, an unzipPath of "/dist" on Unix gives "/dist/WCC/ManagementAgent".
			String agentDirectoryString = unzipPath + File.separator + "WCC" + File.separator + "ManagementAgent";
			DevEnvSetupLogger.debug("Looking for " + agentDirectoryString);			
			File agentDirectory = new File(agentDirectoryString);
			String consoleDirectoryString = unzipPath + File.separator + "WCC" + File.separator + "ManagementConsole";
			DevEnvSetupLogger.debug("Looking for " + consoleDirectoryString);			
			File consoleDirectory = new File(consoleDirectoryString);
			ProjectImportUtils util = new ProjectImportUtils();
			// Records a missing directory without stopping, so the console import is still tried
			// when the agent directory is absent.
			boolean isError = false;
			if (agentDirectory.exists()) {
				DevEnvSetupLogger.info(MessageGetter.getMessage("importcm.create.agent"));	
				util.importDirectoryAsProject(agentDirectory,	"ManagementAgent");
				DevEnvSetupLogger.info(MessageGetter.getMessage("importcm.create.agent.complete"));
				DevEnvSetupLogger.debug("Done creating ManagementAgent project.");
			} else {
				isError = true;
				// The message gets unzipPath, not the full agent path, as its "{0}" value.
				DevEnvSetupLogger.error(MessageGetter.getMessage("importcm.agent.nodir", unzipPath));
			}
			if (consoleDirectory.exists()) {
				DevEnvSetupLogger.info(MessageGetter.getMessage("importcm.create.console"));	
				util.importDirectoryAsProject(consoleDirectory,	"ManagementConsole");
				DevEnvSetupLogger.info(MessageGetter.getMessage("importcm.create.console.complete"));
			} else {
				isError = true;
				DevEnvSetupLogger.error(MessageGetter.getMessage("importcm.console.nodir", unzipPath));
			}
			// Only a missing directory sets isError. If the agent import throws, control jumps to
			// the catch block and the console import is never tried.
			if (isError) {
				DevEnvSetupLogger.info(MessageGetter.getMessage("importcm.failed"));
			} else {
				DevEnvSetupLogger.info(MessageGetter.getMessage("importcm.end"));
			}
		} catch (Exception e) {
			DevEnvSetupLogger.error(MessageGetter.getMessage("importcm.failed"));
			DevEnvSetupLogger.error(e);
		}
	}
}

package com.ibm.mdm.setup.tooling.utils;

import java.io.File;

/**
 * Imports the database scripts from the Java Development picture into Eclipse
 * in the root\WCC\database directory.
*/
public class ImportClientDatabaseScriptsAction {	
    public final static String copyright = "Licensed Materials -- Property of IBM\n(c) Copyright IBM Corp. 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Imports the database scripts at the given distributionUnzipLocation by looking for a WCC\database directory beneath it.
	 * 
	 * @param distributionUnzipLocation File system location of the Java distribution where the new project will be created.
	 * @param databaseProjectName name of the project to import the scripts into.
	 */
	public static void importDBScripts(String distributionUnzipLocation, String databaseProjectName) {
		try {
			// Progress messages use the error level, so they reach the console even when the log
			// level filters out info.
			DevEnvSetupLogger.error(MessageGetter.getMessage("importdb.begin"));			
			String unzipPath = distributionUnzipLocation;
			DevEnvSetupLogger.debug("distributionUnzipLocation = " + unzipPath);			
			// The scripts are expected under <unzip>/WCC/database. If that directory is absent,
			// only an error is logged and nothing is imported.
			String dbDirectoryString = unzipPath + File.separator + "WCC" + File.separator + "database";
			DevEnvSetupLogger.debug("Looking for " + dbDirectoryString);			
			File dbDirectory = new File(dbDirectoryString);
			if (dbDirectory.exists()) {
				DevEnvSetupLogger.debug("import database files into project");
				ProjectImportUtils util = new ProjectImportUtils();
				util.importDirectoryAsProject(dbDirectory, databaseProjectName);
				DevEnvSetupLogger.error(MessageGetter.getMessage("importdb.end"));
			} else {
				DevEnvSetupLogger.error(MessageGetter.getMessage("importdb.nodir", dbDirectoryString));
			}
		} catch (Exception e) {
			DevEnvSetupLogger.error(MessageGetter.getMessage("importdb.failed"));
			DevEnvSetupLogger.error(e);
		}
	}
}

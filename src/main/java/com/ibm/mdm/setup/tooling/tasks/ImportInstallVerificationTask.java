/*
 * Ant task that imports the WCC/IVT folder of the unzipped distribution into the workspace as a
 * project named by the IVT project name attribute. execute never lets an exception out, so a
 * missing folder or a failed import is only logged.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.DevEnvSetupLogger;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.ProjectImportUtils;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class ImportInstallVerificationTask extends Task {
	public static final String copyright =
		"Licensed Materials -- Property of IBM\n" +
		"(c) Copyright IBM Corp. 2007, 2008\n" +
		"US Government Users Restricted Rights - "+
		"Use, duplication or disclosure restricted by "+
		"GSA ADP Schedule Contract with IBM Corp.";
	private String distributionUnzipLocation;
	private String ivtProjectName;

	public void execute() throws BuildException {
		importDBScripts();	
	}

	/**
	 * Imports the WCC/IVT directory of the unzipped distribution as the IVT project.
	 */
	private void importDBScripts() {
		try {
			DevEnvSetupLogger.error(MessageGetter.getMessage("importivt.begin"));		
			String unzipPath = distributionUnzipLocation;
			DevEnvSetupLogger.debug("DistributionUnzipLocation = " + unzipPath);
			DevEnvSetupLogger.debug("IVTProjectName = " +ivtProjectName);
			
			
			// For an unzip location of /opt/dist this resolves to /opt/dist/WCC/IVT where the
			// separator is a slash; a null location puts the literal text null at the start.
			String dbDirectoryString = unzipPath + File.separator + "WCC" + File.separator +  "IVT";
			DevEnvSetupLogger.debug("Looking for " + dbDirectoryString);
			File dbDirectory = new File(dbDirectoryString);
			if ( dbDirectory.exists())
			{
				
				DevEnvSetupLogger.debug("import database files into project");
				ProjectImportUtils util = new ProjectImportUtils();
				util.importDirectoryAsProject(dbDirectory,ivtProjectName);
				DevEnvSetupLogger.info(MessageGetter.getMessage("importivt.end"));
			}
			else
			{
				// A missing folder is reported with its path and the task ends normally, so the
				// build goes on without the IVT project.
				DevEnvSetupLogger.error(MessageGetter.getMessage("importivt.nodir",dbDirectoryString));
			}
			
		} catch (Exception e) {			
			DevEnvSetupLogger.error(MessageGetter.getMessage("importivt.failed"));
			DevEnvSetupLogger.error(e);
		}
		
	}

	public  void setDistributionUnzipLocation(String distributionUnzipLocation)
	{
		this.distributionUnzipLocation = distributionUnzipLocation;
	}

	public void setIVTProjectName(String ivtProjectName) {
		this.ivtProjectName = ivtProjectName;

	}

}

package com.ibm.mdm.setup.tooling.utils;

import java.io.File;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;

public class ClientCreateResourceProjectAction {
	public static final String copyright = "Licensed Materials -- Property of Acme Ltd.\n" //$NON-NLS-1$
	+ "(c) Copyright Acme Ltd. 2007, 2008\n" //$NON-NLS-1$
	+ "US Government Users Restricted Rights - " //$NON-NLS-1$
	+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
	+ "Contract with Acme Ltd."; //$NON-NLS-1$
	
	private static final String CUSTOMER_RESOURCES_PROJECT_NAME = "CustomerResources"; //$NON-NLS-1$
	private static final String PROPERTIES_DIRECTORY_NAME = "properties"; //$NON-NLS-1$
	private static final String XSD_DIRECTORY_NAME = "xsd"; //$NON-NLS-1$
	private static final String DTD_DIRECTORY_NAME = "dtd"; //$NON-NLS-1$
	private static final String LOGS_DIRECTORY_NAME = "logs"; //$NON-NLS-1$
	

	/**
	 * Builds the CustomerResources project from properties.jar and DWLSchemas.jar inside
	 * WCC/installableApps/MDM.ear under the unzip location. When the EAR is absent, nothing is
	 * created and no error is raised.
	 */
	public static void createResourceProject(String distributionUnzipLocation) throws Exception {
		try {
			
			DevEnvSetupLogger.info(MessageGetter.getMessage("createresource.begin"));	
			// this is the location where distribution was unzipped
			// from , before running the distribution installers
			String unzipPath = distributionUnzipLocation;

			DevEnvSetupLogger.debug("distributionUnzipLocation = " + unzipPath);
			
			// get WCC App in this location
			//There can be many installable apps in the earPath, we will use the following
			String wccEARPath = unzipPath + File.separator + "WCC" + File.separator + 
									"installableApps" + File.separator + "MDM.ear";
			
			DevEnvSetupLogger.debug("Looking for " + wccEARPath);
	
			// create a new project called CustomerResources in the
			// workspace
			ProjectImportUtils util = new ProjectImportUtils();

			// For example, "C:\dist" gives "C:\dist\WCC\installableApps\MDM.ear" on Windows.
			File wccEAR = new File(wccEARPath);
			//if the app does not exist, dont create the project
			if (wccEAR.exists()) {

				IProject customerResourcesProject = util
						.createProject(CUSTOMER_RESOURCES_PROJECT_NAME);
	
				// create the directories
				DevEnvSetupLogger.debug("create the directories");
				IFolder propertiesFolder = util.createProjectFolder(
						customerResourcesProject, PROPERTIES_DIRECTORY_NAME);
				IFolder xsdFolder = util.createProjectFolder(
						customerResourcesProject, XSD_DIRECTORY_NAME);
				IFolder dtdFolder = util.createProjectFolder(
						customerResourcesProject, DTD_DIRECTORY_NAME);
				// The logs folder is created empty; nothing is imported into it.
				@SuppressWarnings("unused")
				IFolder logsFolder = util.createProjectFolder(
						customerResourcesProject, LOGS_DIRECTORY_NAME);
	
				DevEnvSetupLogger.debug("get the jar files from the ear");
	
				String propertiesDestination = unzipPath + File.separator
						+ "properties";
				String schemasDestination = unzipPath + File.separator + "schemas";
				
	
		       // create a properties directory inside the distribution installer dir
				
				DevEnvSetupLogger.debug("Unzipping properties.zip to -> "
						+ propertiesDestination);
	
	
				// Both jars are pulled out of the EAR first, then each is unzipped into the same
				// directory it was extracted to.
				File propertiesJar = 
						util.unzipFileFromArchive("properties.jar", wccEAR,
								propertiesDestination);
				File schemasJar = 
						util.unzipFileFromArchive("DWLSchemas.jar", wccEAR,
								schemasDestination);
		
				File propertiesContentDirectory  	= util.unzip(propertiesJar, propertiesDestination); 
				
				// only the properties directory of properties.jar is imported
				String	basePropertiesContent =propertiesContentDirectory.getPath() + File.separator + 
						 "properties"; 
				File propertiesContentDirectoryFile  	= new File(basePropertiesContent); 
				// A properties.jar with no top-level properties directory is skipped without
				// error.
				if (propertiesContentDirectoryFile.exists()) {
					DevEnvSetupLogger.debug("import properties files into project directory");
					util.importDirectoryToProject(propertiesContentDirectoryFile, propertiesFolder,
							customerResourcesProject);
			 	}
				File schemasContentDirectory 		= util.unzip(schemasJar, schemasDestination); 
				
				// The same unzipped schema tree is read twice, once to take the .dtd files and
				// once to take the .xsd files.
				util.importDirectoryToProject(schemasContentDirectory, dtdFolder,
						customerResourcesProject,".dtd");
				util.importDirectoryToProject(schemasContentDirectory, xsdFolder,
						customerResourcesProject,".xsd");
	
				DevEnvSetupLogger.info(MessageGetter.getMessage("createresource.end"));
			}
		} catch (Exception e) {
			DevEnvSetupLogger.error(MessageGetter.getMessage("createresource.failed"));
			DevEnvSetupLogger.error(e);
			throw e;	
		}
	}
}

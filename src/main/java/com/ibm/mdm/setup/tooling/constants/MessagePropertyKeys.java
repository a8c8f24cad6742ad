package com.ibm.mdm.setup.tooling.constants;

/**
 * Resource bundle keys for dialog titles and for status messages shown by each setup step. Each
 * value must match a key in the message properties file. Renaming one without the other leaves the
 * message unresolved. Keys are grouped by a shared prefix per step.
 */
public class MessagePropertyKeys {

	public final static String copyright = "Licensed Materials -- Property of Example Vendor\n(c) Copyright Example Vendor 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Prefix for error message keys. It is combined with a more specific suffix to build a lookup
	 * key.
	 */
	public final static String PREFIX_ERROR ="error"; //$NON-NLS-1$
	
	/**
	 * Prefix for fatal error keys. It shares its first segment with PREFIX_ERROR, but the
	 * dot-separated key is distinct.
	 */
	public final static String PREFIX_FATAL ="fatal.error"; //$NON-NLS-1$
	
	/**
	 * Key for text written to standard output by a command line run.
	 */
	public final static String CMD_OUTPUT ="commandline.output"; //$NON-NLS-1$
	
	/**
	 * Key for text written to the error stream by a command line run.
	 */
	public final static String CMD_ERROR ="commandline.error"; //$NON-NLS-1$
	

	/**
	 * The Title of the popup window for the backup of the server
	 */
	public final static String TITLE_BACKUPPROFILE_KEY = "backupserver.title.backupprofile";
	
	/**
	 * The message to be displayed when the server is backed up
	 * successfully
	 */
	public final static String BACKUP_SUCCEEDED_KEY ="backupserver.backup.succeeded";
	
	/**
	 * The message to be displayed when the server is not backed up
	 * and the process fails
	 */
	public final static String BACKUP_FAILED_KEY ="backupserver.backup.failed";
	
	/**
	 * The Title of the popup window for configuring the server to
	 * match that of the configuration in the MDM UI
	 */
	public final static String TITLE_CONFIGWAS_KEY = "configwas.title";

	/**
	 * The message to be displayed when the server is not configured and
	 * the process fails
	 */
	public final static String CONFIG_FAILED_KEY ="configwas.failed";
	
	/**
	 * The message to be displayed when the server is configured successfully
	 */
	public final static String CONFIG_SUCCEEDED = "configwas.succeeded";
		
	/**
	 * The Title of the popup window for creating the database
	 */
	public final static String TITLE_CREATEDB = "createdb.title";
	
	/**
	 * The message to be displayed when the database is not created and the
	 * process fails
	 */
	public final static String CREATEDB_FAILED = "createdb.failed";
	
	/**
	 * The message to be displayed when the database is created successfully
	 */
	public final static String CREATEDB_SUCCEEDED = "createdb.succeeded";	
	
	/**
	 * The message to be displayed when the files for the database are absent
	 * in the Ant input folder in the project
	 */
	public final static String NOFILES = "createdb.nofiles";
	
	/**
	 * The message to be displayed when the folders for the database are absent
	 * in the Ant input folder
	 */
	public final static String CREATEDB_NOFOLDERS = "createdb.nofolders";
	
	/**
	 * The message to be displayed when the profile is created successfully
	 */
	public final static String CREATEPROFILE_SUCCEEDED = "createprofile.succeeded";

	/**
	 * The message to be displayed when the profile is not created and the
	 * process fails
	 */
	public final static String CREATEPROFILE_FAILED = "createprofile.failed";
	
	/**
	 * The Title of the popup window for creating the profile
	 */
	public final static String TITLE_CREATEPROFILE = "createprofile.title";
	
	/**
	 * The message to be displayed when the profile is removed successfully
	 */
	public final static String DELETEPROFILE_SUCCEEDED = "deleteprofile.succeeded";
	

	/**
	 * The message to be displayed when the profile is not removed and the
	 * process fails
	 */
	public final static String DELETEPROFILE_FAILED = "deleteprofile.failed";
	
	/**
	 * The Title of the popup window for deleting the profile
	 */
	public final static String TITLE_DELETEPROFILE = "deleteprofile.title";
	
	/**
	 * The message to be displayed when the profile is not present on the
	 * system
	 */
	public final static String ERROR_NOPROFILE = "deleteprofile.error.nofile";
	
	/**
	 * The message to be displayed when the user misses  a parameter while
	 * creating a profile
	 */
	public final static String ERROR_CREATEPROFILE = "createprofile.error.param";

	/**
	 * The Title of the popup window for removing the MDM Deployment Code
	 * from the development server
	 */
	public final static String TITLE_DELETEDEPLOYMENTCODE = "deletedeploymentcode.title";
	
	/**
	 * The message to be displayed when the deployment code is removed successfully
	 */
	public final static String DELETEDEPLOYMENTCODE_SUCCEEDED = "deletedeploymentcode.succeeded";
	
	/**
	 * The message to be displayed when the deployment code is not removed and the
	 * process fails
	 */
	public final static String DELETEDEPLOYMENTCODE_FAILED = "deletedeploymentcode.failed";
	
	/**
	 * The message to be displayed when the begin tag for deleting
	 * the MDM Deployment Code from the server is absent from the Ant script
	 */
	public final static String DELETEDEPLOYMENTCODE_BEGINANT = "deletedeploymentcode.beginant";
	
	/**
	 * The message to be displayed when the edit project tag for deleting
	 * the MDM Deployment Code from the server is absent from the Ant script
	 */
	public final static String DELETEDEPLOYMENTCODE_EDITANT = "deletedeploymentcode.editant";
	
	/**
	 * The message to be displayed when deleting the MDM Deployment Code
	 * from the server begins
	 */
	public final static String DELETEDEPLOYMENTCODE_BEGIN = "deletedeploymentcode.begin";

	/**
	 * The Title of the popup window for deploying the MDM customized code
	 * on the development server
	 */
	public final static String TITLE_DEPLOYDWLCUSTOMER = "deploycode.title";
	
	/**
	 * The message to be displayed when the MDM customized code is deployed
	 * successfully
	 */
	public final static String DEPLOYDWLCUSTOMER_SUCCEEDED = "deploycode.succeeded";


	/**
	 * The message to be displayed when the MDM customized code is not deployed
	 * and the process fails
	 */
	public final static String DEPLOYDWLCUSTOMER_FAILED = "deploycode.failed";

	/**
	 * The Title of the popup window used for editing the ejbdeploy.bat
	 * command line
	 */
	public final static String TITLE_EDITFILES = "editfiles.title";
	
	/**
	 * The message to be displayed when the ejbdeploy.bat file is edited successfully
	 */
	public final static String EDITFILES_SUCCEEDED = "editfiles.succeeded";
	
	/**
	 * The message to be displayed when the ejbdeploy.bat file is not edited
	 * and the process fails
	 */
	public final static String EDITFILES_FAILED = "editfiles.failed";
	
	/**
	 * The Title of the popup window for importing an ear file into
	 * the server
	 */
	public final static String TITLE_IMPORTEAR = "importear.title";
	
	/**
	 * The message to be displayed when the ear file is imported successfully
	 */
	public final static String IMPORTEAR_SUCCEEDED = "importear.succeeded";
	
	/**
	 * The message to be displayed when the ear file is not imported and the
	 * process fails
	 */
	public final static String IMPORTEAR_FAILED = "importear.failed";
	
	/**
	 * The message to be displayed when importing the ear file ends
	 */
	public final static String IMPORTEAR_END = "importear.end";
	
	/**
	 * The message to be displayed when importing the ear file begins
	 */
	public final static String IMPORTEAR_BEGIN = "importear.begin";

	/**
	 * The message to be displayed when the "modify" tag is missing for
	 * importing the ear file
	 */
	public final static String IMPORTEAR_MODIFYANT = "importear.modifyant";

	/**
	 * The Title of the popup window for modifying the environmental config 
	 * property values
	 */
	public final static String TITLE_EDITPROPERTIES = "editproperties.title";
	
	/**
	 * The message to be displayed when the environmental config property values 
	 * are edited successfully
	 */
	public final static String COPY_SUCCEEDED =  "editproperties.succeeded";

	/**
	 * The message to be displayed when the environmental config property values 
	 * are not edited and the process fails
	 */
	public final static String COPY_FAILED =  "editproperties.failed";

	/**
	 * The Title of the popup window for replacing the build path
	 * in the classpath
	 */
	public final static String FIX_CLASSPATH_TITLE_KEY = "fixclasspath.title";
	
	
	/**
	 * The message to be displayed when the build path is replaced successfully
	 */
	public final static String FIX_CLASSPATH_SUCCESS_KEY = "fixclasspath.success";
	
	/**
	 * The message to be displayed when the build path is not replaced and the
	 * process fails
	 */
	public final static String FIX_CLASSPATH_FAILED_KEY = "fixclasspath.failed";		

	/**
	 * The message to be displayed when the classpath replacement begins
	 */
	public final static String FIX_CLASSPATH_BEGIN = "fixclasspath.begin";		
	
	/**
	 * The message to be displayed when the gather_libs operation is running
	 */
	public final static String FIX_CLASSPATH_GATHERLIBS = "fixclasspath.gatherlibs";
		
	/**
	 * Shown while each project's classpath is altered during the classpath replacement.
	 */
	public final static String FIX_CLASSPATH_PROJECT = "fixclasspath.alteringproject";
	
	/**
	 * Shown when the classpath replacement step ends.
	 */
	public final static String FIX_CLASSPATH_END = "fixclasspath.end";
	
	/**
	 * The message to be displayed when unzipping the MDM distribution begins
	 */
	public final static String UNPACKDISTRIBUTION_BEGIN = "unpackdistribution.begin";
	
	/**
	 * The message to be displayed when unzipping the MDM distribution ends
	 */
	public final static String UNPACKDISTRIBUTION_END = "unpackdistribution.end";
	
	/**
	 * The Title of the popup window for unzipping the MDM distribution
	 */
	public final static String TITLE_UNPACKDISTRIBUTION = "unpackdistribution.title";
	
	/**
	 * Shown when unzipping the distribution fails.
	 */
	public final static String UNPACKDISTRIBUTION_FAILED = "unpackdistribution.failed";
	
	/**
	 * Shown when unzipping the distribution succeeds.
	 */
	public final static String UNPACKDISTRIBUTION_SUCCEEDED = "unpackdistribution.succeeded";		
	
	/**
	 * The message to be displayed when the <code>modify</code> tag is kept
	 * empty and the jar file cannot be unzipped
	 */
	public final static String UNPACKDISTRIBUTION_MODIFYANT = "unpackdistribution.modifyant";				
	
	
	/**
	 * The message to be displayed when the jndi/j2c resources are not created and the
	 * process fails
	 */
	public final static String CREATERESOURCE_FAILED = "createresource.failed";
	
	/**
	 * The message to be displayed when the end tag for creating MDM resources is encountered
	 */
	public final static String CREATERESOURCE_END = "createresource.end";
	
	/**
	 * The message to be displayed when the begin tag for creating MDM resources is encountered
	 */
	public final static String CREATERESOURCE_BEGIN = "createresource.begin";
	
	/**
	 * The message to be displayed when importing the MDM client database begins
	 */
	public final static String IMPORTDB_BEGIN = "importdb.begin";	

	/**
	 * The message to be displayed when the end tag for importing the MDM client 
	 * database is encountered
	 */
	public final static String IMPORTDB_END = "importdb.end";
	
	/**
	 * The message to be displayed when the folder containing the project for the
	 * MDM client database cannot be found in the local file system
	 */
	public final static String IMPORTDB_NODIR = "importdb.nodir";
	
	/**
	 * The message to be displayed when the MDM client database is not imported and the
	 * process fails
	 */
	public final static String IMPORTDB_FAILED = "importdb.failed";
	
	/**
	 * The message to be displayed when importing the IVT source folder begins
	 */
	public final static String IMPORTIVT_BEGIN = "importivt.begin";
	
	/**
	 * The message to be displayed when the end tag for importing the IVT source
	 * folder is encountered
	 */
	public final static String IMPORTIVT_END = "importivt.end";	
	
	/**
	 * The message to be displayed when the IVT source folder cannot be found
	 * in the local file system
	 */
	public final static String IMPORTIVT_NODIR = "importivt.nodir";
	
	/**
	 * The message to be displayed when the IVT source folder is not imported and the
	 * process fails
	 */
	public final static String IMPORTIVT_FAILED = "importivt.failed";
	
	/**
	 * The message to be displayed when the begin tag for importing the Console Manager
	 * source folder is encountered
	 */
	public final static String IMPORTCM_BEGIN = "importcm.begin";
	
	/**
	 * The message to be displayed when the begin tag for creating the agent project
	 * for the Console Manager is encountered
	 */
	public final static String IMPORTCM_CREATE_AGENT = "importcm.create.agent";

	/**
	 * The message to be displayed when the end tag for creating the agent project
	 * for the Console Manager is encountered
	 */	
	public final static String IMPORTCM_CREATE_AGENT_COMPLETE = "importcm.create.agent.complete";	
	
	/**
	 * The message to be displayed when the Agent source folder cannot be found
	 * in the local file system
	 */
	public final static String IMPORTCM_AGENT_NODIR = "importcm.agent.nodir";
	
	/**
	 * The message to be displayed when the begin tag for creating the console
	 * for the Console Manager is encountered
	 */
	public final static String IMPORTCM_CREATE_CONSOLE = "importcm.create.console";
	
	/**
	 * The message to be displayed when the end tag for creating the console
	 * for the Console Manager is encountered
	 */
	public final static String IMPORTCM_CREATE_CONSOLE_COMPLETE = "importcm.create.console.complete";
	
	/**
	 * The message to be displayed when the Console source folder cannot be found
	 * in the local file system
	 */
	public final static String IMPORTCM_CONSOLE_NODIR = "importcm.console.nodir";
	
	/**
	 * The message to be displayed when the Console Manager source folder is not imported and the
	 * process fails
	 */
	public final static String IMPORTCM_FAILED = "importcm.failed";
	
	/**
	 * The message to be displayed when the end tag is encountered while importing the Console Manager domain
	 * from the local file system
	 */
	public final static String IMPORTCM_END = "importcm.end";	
	
	/**
	 * The message to be displayed when the file to be imported cannot be found
	 */
	public final static String IMPORT_NOFILE = "general.import.nofile";

	/**
	 * The Title of the popup window, which initiates the
	 * configuring of the cheatsheet
	 */
	public final static String TITLE_INITIATECHEATSHEET = "initcheatsheet.title";
	
	/**
	 * The message to be displayed when the "Setup Server for Development" option is not sensitive
	 */
	public final static String INITCHEATSHEET_SUCCEEDED = "initcheatsheet.succeeded";
	
	/**
	 * The message to be displayed when the "Setup Server for Development" option is sensitive
	 */
	public final static String INITCHEATSHEET_FAILED = "initcheatsheet.failed";
	
	/**
	 * The message to be displayed when the Server setup has a fatal error
	 */
	public final static String INITCHEATSHEET_FATAL = "initcheatsheet.fatal";
	
	/**
	 * The Title of the popup window, which exports the MDM Customized project
	 * to the local file system
	 */
	public final static String TITLE_EXPORTDWLCUSTOMER = "exportdwlcustomer.title";
	
	/**
	 * The message to be displayed when the MDM Customized project is exported successfully
	 */
	public final static String EXPORTDWLCUSTOMER_SUCCEEDED = "exportdwlcustomer.succeeded";
	
	/**
	 * The message to be displayed when the MDM Customized project cannot be exported and the
	 * process fails
	 */
	public final static String EXPORTDWLCUSTOMER_FAILED = "exportdwlcustomer.failed";

	/**
	 * The Title of the popup window used for disconnecting
	 * the CVS jars
	 */	
	public final static String TITLE_ADDCVS = "cvspage.title";
	
	/**
	 * The message to be displayed when the "Disconnect CVS" jars option is kept sensitive 
	 */		
	public final static String CVSPAGE_ADDED = "cvspage.added";
	
	/**
	 * The Title of the popup window used for preparing
	 * the tests
	 */	
	public final static String TITLE_PREPARETESTS = "preparetests.title";		
	
	/**
	 * The message to be displayed when the test setup was successful
	 */	
	public final static String PREPARETESTS_SUCCEEDED = "preparetests.succeeded";
	
	/**
	 * The message to be displayed when the test setup fails
	 */	
	public final static String PREPARETESTS_FAILED = "preparetests.failed";
	
	/**
	 * The message to be displayed when the XML files containing the test definitions
	 * do not exist on the system
	 */	
	public final static String PREPARETESTS_NOXML = "preparetests.noxml";	
	
	/**
	 * The message to be displayed when the regression jar file is not included in the project
	 */		
	public final static String PREPARETESTS_NOREGRESSION = "preparetests.noregression";		
	
	/**
	 * The Title of the popup window, which initiates the
	 * sanity tests
	 */	
	public final static String TITLE_RUNSANITY = "sanitytests.title";
	
	/**
	 * The message to be displayed when the MDM server needs to be started to run the 
	 * sanity tests
	 */	
	public final static String RUNSANITY_INFO = "sanitytests.info";
	
	/**
	 * The message to be displayed when the execution of the sanity tests fail
	 */	
	public final static String RUNSANITY_FAILED = "sanitytests.failed";		
	
	/**
	 * The message to be displayed when the execution of the sanity tests is successful
	 */	
	public final static String RUNSANITY_SUCCEEDED = "sanitytests.succeeded";		
	
	/**
	 * The Title of the popup window for deploying the configuration
	 */		
	public final static String TITLE_DEPLOYCONFIG = "deployconfig.title";		
	
	/**
	 * The message to be displayed when the configuration is deployed successfully
	 */		
	public final static String DEPLOYCONFIG_SUCCEEDED = "deployconfig.succeeded";
	
	/**
	 * The message to be displayed when deploying the configuration fails
	 */		
	public final static String DEPLOYCONFIG_FAILED = "deployconfig.failed";

	/**
	 * The message to be displayed when the "Starting the Agent" message is passed to the
	 * external tools in Initiate Cheat Sheet Configuration
	 */		
	public final static String DEPLOYCONFIG_START_AGENT = "deployconfig.start.agent";
	
	/**
	 * The message to be displayed when the "Stopping the Agent" message is passed to the
	 * external tools in Initiate Cheat Sheet Configuration
	 */
	public final static String DEPLOYCONFIG_STOP_AGENT = "deployconfig.stop.agent";
	
	/**
	 * The message to be displayed when the configuration is undeployed
	 */
	public final static String DEPLOYCONFIG_UNDEPLOY = "deployconfig.undeploy.configuration";
	
	/**
	 * The message to be displayed when the configuration is deployed
	 */
	public final static String DEPLOYCONFIG_DEPLOY = "deployconfig.deploy.configuration";	
	
	/**
	 * The message to be displayed when the "Starting the Server" message is passed to the
	 * external tools in Initiate Cheat Sheet Configuration
	 */
	public final static String DEPLOYCONFIG_START_SERVER = "deployconfig.start.server";	
	
	/**
	 * The Title of the popup window, which initiates the
	 * application deployment
	 */
	public final static String TITLE_PREPAREDEPLOYMENT = "preparedeployment.title";
	
	/**
	 * The message to be displayed when the application deployment process succeeds
	 */	
	public final static String PREPAREDEPLOYMENT_SUCCEEDED = "preparedeployment.succeeded";
	
	/**
	 * The message to be displayed when the application deployment process fails
	 */	
	public final static String PREPAREDEPLOYEMNT_FAILED = "preparedeployment.failed";
	
	/**
	 * Shown when a target runtime is being added to a project.
	 */
	public final static String ADD_TARGET_RUNTIME = "add.target.runtime";
	
	/**
	 * Shown when the target runtime is already present, so nothing is added.
	 */
	public final static String TARGET_RUNTIME_EXISTS = "target.runtime.exists";

	/**
	 * Shown when an error occurs while setting the target runtime.
	 */
	public final static String TARGET_RUNTIME_ERROR = "target.runtime.error";
	
	/**
	 * Shown when the target runtime is set successfully.
	 */
	public final static String TARGET_RUNTIME_SUCCEEDED = "target.runtime.succeeded";
	
	/**
	 * Shown when setting the target runtime fails.
	 */
	public final static String TARGET_RUNTIME_FAILED = "target.runtime.failed";
	
	
	/**
	 * The Title of the popup window of the FirstTimeCheat sheet
	 */	
	public final static String TITLE_INITCHEATSHEETAUTO = "initcheatsheetauto.title";
	
	/**
	 * The message to be displayed when the auto-configuration of the cheat sheet is successful
	 */	
	public final static String INITCHEATSHEETAUTO_SUCCEEDED = "initcheatsheetauto.succeeded";
	
	/**
	 * The message to be displayed when the auto-configuration of the cheat sheet is disabled
	 */		
	public final static String INITCHEATSHEETAUTO_INFO = "initcheatsheetauto.info";
	
	/**
	 * The Title of the popup window of the DisableAutoBuild cheat sheet
	 */		
	public final static String TITLE_DISABLEAUTOBUILD = "disableautobuild.title";
	
	/**
	 * The message to be displayed when the auto-build option is turned off
	 */			
	public final static String DISABLEAUTOBUILD_SUCCEEDED = "disableautobuild.succeeded";
	
	/**
	 * The message to be displayed when the auto-build option fails to turn off
	 */			
	public final static String DISABLEAUTOBUILD_FAILED = "disableautobuild.failed";
	
	/**
	 * The message to be displayed when the auto-build option is already turned off
	 */			
	public final static String DISABLEAUTOBUILD_ALREADY = "disableautobuild.already";	
	
	/**
	 * The message to be displayed in the Title bar of the OpenCVS wizard
	 */				
	public final static String TITLE_OPENCVS = "opencvs.title";	
	
	/**
	 * The message to be displayed when opening the OpenCVS perspective fails
	 */		
	public final static String OPENCVS_FAILED = "opencvs.failed";	
	
	/**
	 * The message to be displayed when the OpenCVS perspective is opened
	 */			
	public final static String OPENCVS_SUCCEEDED = "opencvs.succeeded";
	
	/**
	 * The message to be displayed in the Title bar of the ServerSetup wizard
	 */				
	public final static String TITLE_SERVERSETUPAUTO = "serversetupauto.title";
	
	/**
	 * The message to be displayed in the title bar of the OpenJ2EE wizard
	 */	
	public final static String TITLE_OPENJ2EE = "openj2ee.title";
	
	/**
	 * The message to be displayed when the Web explorer opens successfully
	 */	
	public final static String OPENJ2EE_SUCCEEDED = "openj2ee.succeeded";
	
	/**
	 * The message to be displayed when the Web explorer fails to open
	 */	
	public final static String OPENJ2EE_FAILED = "openj2ee.failed";	
	
	/**
	 * The message to be displayed in the Title bar of the Development Cheat Sheet
	 */	
	public final static String TITLE_CODEPREPARATIONAUTO = "codeprepareauto.title";
	
	/**
	 * The message to be displayed in the Title of the OpenExternalTool page
	 */	
	public final static String TITLE_OPENEXTERNALTOOL = "openexternaltool.title";
	
	/**
	 * The message to be displayed in the Title of the UpdateBuild page
	 */	
	public final static String TITLE_UPDATEBUILD = "updatebuild.title";
	
	/**
	 * The message to be displayed in the Title of the GenerateScripts page
	 */	
	public final static String TITLE_GENERATESCRIPTS = "generatescripts.title";
	
	/**
	 * The message to be displayed when the ear file is generated after previous
	 * failures are rectified
	 */		
	public final static String GENERATECODE_DELETEDEPLOY = "generatecode.deletedeploy";
	
	/**
	 * The message to be displayed before ejbdeploy is run on the ear file
	 */	
	public final static String GENERATECODE_PREPAREDEPLOY = "generatecode.preparedeploy";
	
	/**
	 * The message to be displayed in the Title of the UpdateExternalFiles page
	 */	
	public final static String TITLE_UPDATEEXTERNALFILES = "updateexternalfiles.title";
	
	/**
	 * The message to be displayed about the success of the EditExternalFiles operation
	 */	
	public final static String UPDATEEXTERNALFILES_SUCCEEDED = "updateexternalfiles.succeeded";
	
	/**
	 * The message to be displayed about the failure of the EditExternalFiles operation
	 */		
	public final static String UPDATEEXTERNALFILES_FAILED = "updateexternalfiles.failed";
	
	/**
	 * The message to be displayed in the Title of the ImportExternalTool page
	 */		
	public final static String TITLE_IMPORTEXTERNALTOOL = "importexternaltool.title";
	
	/**
	 * The message to be displayed when the launch file is imported successfully
	 */		
	public final static String IMPORTEXTERNALTOOL_SUCCEEDED = "importexternaltool.succeeded";
	
	/**
	 * The message to be displayed when the launch file is not imported as the
	 * process fails
	 */		
	public final static String IMPORTEXTERNALTOOL_FAILED = "importexternaltool.failed";	
	
	/**
	 * The message to be displayed for fatal error when .launch file is missing
	 */			
	public final static String FATALERROR_NOLAUNCHFILE = "fatalerror.nolaunchfile";		
	
	/**
	 * The message to be displayed when build.xml file is not present in the web
	 * project
	 */			
	public final static String FATALERROR_NOANTSCRIPT = "fatalerror.noantscript";		
	
	/**
	 * The message to be displayed in the title of the TestingAuto Wizard
	 */		
	public final static String TITLE_TESTINGAUTO = "testingauto.title";		
	
	/**
	 * The message to be displayed when requested property key is not present in the collection
	 */		
	public final static String ERROR_NOPROPERTYKEY = "error.nopropertykey";
	
	/**
	 * The message to be displayed when expected property file is not present
	 */		
	public final static String FATAL_NOPROPERTYFILE = "fatalerror.nopropertyfile";		
	
	/**
	 * The message to be displayed as title of CodeImportAuto wizard
	 */		
	public final static String TITLE_CODEIMPORTAUTO = "codimportauto.title";		
	
	/**
	 * The message to be displayed as title of OpenConsole wizard
	 */			
	public final static String TITLE_OPENCONSOLE = "openconsole.title";
	
	/**
	 * The message to be displayed when MDMConsole is opened successfully
	 */		
	public final static String OPENCONSOLE_SUCCEEDED = "openconsole.succeeded";
	
	/**
	 * The message to be displayed when MDMConsole fails to open
	 */		
	public final static String OPENCONSOLE_FAILED = "openconsole.failed";
	
	/**
	 * The message to be displayed as title of the InitDWLCustomer wizard
	 */		
	public final static String TITLE_INITDWLCUSTOMER = "initdwlcustomer.title";
	
	/**
	 * The message to be displayed when project properties are set successfully
	 */		
	public final static String INITDWLCUSTOMER_SUCCEEDED = "initdwlcustomer.succeeded";	
	
	/**
	 * The message to be displayed when project properties fail to be set
	 */		
	public final static String INITDWLCUSTOMER_FAILED = "initdwlcustomer.failed";		
	
	/**
	 * The message to be displayed as title of the SetupJRE wizard
	 */			
	public final static String TITLE_SETUPJRE = "setupjre.title";
	
	/**
	 * The message to be displayed when JRE project properties are set
	 */		
	public final static String SETUPJRE_SUCCEEDED = "setupjre.succeeded";
	
	/**
	 * The message to be displayed when JRE project properties fail to be set
	 */		
	public final static String SETUPJRE_FAILED = "setupjre.failed";		
	
	/**
	 * The message to be displayed in case project path is invalid
	 */		
	public final static String FATAL_PROJECTPATH = "projectpath.fatal";			
	
	/**
	 * The message to be displayed as title of AddExtraProjects wizard
	 */		
	public final static String TITLE_ADDEXTRAPROJECTS = "addextraprojects.title";			
	
	/**
	 * Title of the popup window for checking out projects.
	 */
	public final static String TITLE_CHECKOUTPROJECTS = "checkoutprojects.title";				
	
	/**
	 * Title of the popup window for setting up the CVS user.
	 */
	public final static String TITLE_INITCVSUSER = "initcvsuser.title";		
	
	/**
	 * Title of the popup window for building the project list.
	 */
	public final static String TITLE_INITPROJECTLIST = "initprojectlist.title";			
	
	/**
	 * Shown when the project list is built successfully.
	 */
	public final static String INITPROJECTLIST_SUCCEEDED = "initprojectlist.succeeded";		
	
	/**
	 * Shown when building the project list fails.
	 */
	public final static String INITPROJECTLIST_FAILED = "initprojectlist.failed";				
	
	/**
	 * The message to be displayed as the label of the login page
	 */		
	public final static String LOGINPAGE_NAME = "login.page.name";			
	
	/**
	 * The message to be displayed as the description of the login page
	 */		
	public final static String LOGINPAGE_MESSAGE = "login.page.message";			
	
	/**
	 * The message to be displayed as the label of the username field in the login page
	 */		
	public final static String LOGINPAGE_USER = "login.page.user";			
	
	/**
	 * The message to be displayed as the label of the password field in the login page
	 */		
	public final static String LOGINPAGE_PASSWORD = "login.page.password";
	
	/**
	 * The message to be displayed as the default content of the username field in the login page
	 */		
	public final static String LOGININFO_USER = "login.info.user";			
	
	/**
	 * The message to be displayed as the default content of the password field in the login page
	 */		
	public final static String LOGININFO_PASSWORD = "login.info.password";
	
	/**
	 * Label of the option on the login page that keeps the entered credentials.
	 */
	public final static String LOGIN_REMEMBERME = "login.rememberme";		
	
	/**
	 * Messages with the anttask prefix are reported by Ant task steps. This one is shown when the
	 * profile backup task fails, although its constant name says PROPFILE while the key says
	 * backupprofile.
	 */
	public final static String ANTTASK_BACKUPPROPFILE_FAILED = "anttask.backupprofile.failed";

	/**
	 * Key used for an exception raised from within an Ant task.
	 */
	public final static String ANTTASK_DUMMYEXCEPTION = "anttask.dummyexception";
	
	/**
	 * Shown when the configog Ant task fails. The key text must match the properties file exactly
	 * as spelled.
	 */
	public final static String ANTTASK_CONFIOG_FAILED = "anttask.configog.failed";
	
	/**
	 * Shown when the server configuration Ant task fails.
	 */
	public final static String ANTTASK_CONFIGWAS_FAILED = "anttask.configwas.failed";
	
	/**
	 * Shown when the database creation Ant task fails.
	 */
	public final static String ANTTASK_CREATEDB_FAILED = "anttask.createdb.failed";
	
	/**
	 * Shown when the ear deployment Ant task fails.
	 */
	public final static String ANTTASK_DEPLOYEAR_FAILED = "anttask.deployear.failed";
	
	/**
	 * Shown when the file to be edited by the Ant task cannot be found.
	 */
	public final static String ANTTASK_EDITFILE_ERROR_NOFILE = "anttask.editfile.error.nofile";
	
	/**
	 * Shown when editing a file in the Ant task fails.
	 */
	public final static String ANTTASK_EDITFILE_ERROR = "anttask.editfile.error";
	
	/**
	 * Shown when the file edit Ant task finds no components to work on.
	 */
	public final static String ANTTASK_EDITFILE_NOCOMPONENTS = "anttask.editfile.nocomponents";
	
	/**
	 * Shown when the configuration deployment Ant task fails.
	 */
	public final static String ANTTASK_DEPLOYCONFIG_FAILED = "anttask.deployconfig.failed";
	
	/**
	 * Shown when the test run Ant task fails.
	 */
	public final static String ANTTASK_RUNTESTS_FAILED = "anttask.runtests.failed";
	
	/**
	 * Shown when an Ant task is terminated before it completes.
	 */
	public final static String ANTTASK_TERMINATED = "anttask.terminated";
	
	/**
	 * Shown while tool binaries are restored.
	 */
	public final static String RESTORE_TOOLS_BINS = "restore.tools.bins";
	
	/**
	 * Shown while tool scripts are restored.
	 */
	public final static String RESTORE_TOOLS_SCRIPTS = "restore.tools.scripts";
	
	/**
	 * Shown when the folders needed to restore the tools cannot be created.
	 */
	public final static String RESTORE_TOOLS_CREATEFOLDERS_FAILED = "restore.tools.createfolders.failed";
	
	/**
	 * Shown when generating a truncated URI fails.
	 */
	public final static String GENERATE_TRUNCATEDURI_FAILED = "generate.truncateduri.failed";		
	
	/**
	 * This is a message key, not a path. The value found under it in the bundle gives the log4j
	 * configuration location.
	 */
	public final static String LOGGER_CONFIG_PATH = "log4j.config.path";	
	
	/**
	 * Shown with the current directory while code is imported.
	 */
	public final static String IMPORTCODE_CURRENT_DIRECTORY = "importcode.current.directory";
	
	/**
	 * Shown while a jar is extracted during code import.
	 */
	public final static String IMPORTCODE_EXTRACTJAR = "importcode.extractjar";
	
	/**
	 * Shown when the classpath fix fails during code import.
	 */
	public final static String IMPORTCODE_FIXCLASSPATH_FAILED = "importcode.fixclasspath.failed";
	
	/**
	 * Shown when refreshing the local workspace fails during code import.
	 */
	public final static String IMPORTCODE_REFRESHLOCAL_FAILED = "importcode.refreshlocal.failed";			

}

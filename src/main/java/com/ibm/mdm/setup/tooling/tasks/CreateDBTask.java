/*
 * Sets up the database by running dbScript1.bat from the tooling controller folder against the
 * domain and common DDL folders of the workspace. execute derives both folders from the workspace
 * location. It checks that setupNTdb.bat is in the domain folder and setupNTdb_CM.bat is in the
 * common folder. It then passes the folders, the controller folder, the WAS home and the plugin
 * location to the script through CmdRunner. A missing script or a negative exit value fails the
 * build.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Calls CmdRunner for running setupNTdb.bat file
 */
public class CreateDBTask
    extends Task
{

    public static final String copyright ="Licensed Materials -- Property of Example Corp\n" +
    "(c) Copyright Example Corp. 2007, 2008\n" +
    "US Government Users Restricted Rights - Use, duplication or "+
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    private String envSetupFolder, CustomerInstallFolder,CommonInstallFolder, workspaceLocation,
        wasHome, profileName, binHome;
    private CmdRunner runner = new CmdRunner();
    private int exitValue;
    private static final String TOOLING_HOME = "MDMDevEnvTooling";
    private static final String CONTROLLER_HOME = "controller";

    public void execute()
        throws BuildException
    {

        // For workspace C:/ws the domain folder is C:/ws/DomainDBData/Full/DB2/Standard/ddl and
        // the common folder is
        // C:/ws/CommonDBData/ConfigurationAndManagement/Full/DB2/Standard/ddl.
        CustomerInstallFolder =  workspaceLocation + "/DomainDBData/Full/DB2/Standard/ddl";
        CommonInstallFolder = workspaceLocation + "/CommonDBData/ConfigurationAndManagement/Full/DB2/Standard/ddl";
        binHome = WASHome.getInstallerHome() + File.separator + TOOLING_HOME + File.separator + CONTROLLER_HOME;
        // Forward slashes are used for the existence checks, and backslashes are put back before
        // the paths go to the batch script.
        binHome = binHome.replace("\\", "/");

        CustomerInstallFolder = CustomerInstallFolder.replace('\\','/');
        CommonInstallFolder = CommonInstallFolder.replace('\\','/');
        
        String tmpBatchFile = CustomerInstallFolder + "/setupNTdb.bat";
        String tmpBatchFileCM = CommonInstallFolder + "/setupNTdb_CM.bat";
        File file = new File(tmpBatchFile);
        File CMfile = new File(tmpBatchFileCM);
        // A single message covers either missing script, so it does not say which folder lacks its
        // file.
        if(!file.exists() || !CMfile.exists()){
            throw new BuildException(MessageGetter.getMessage("createdb.nofolders") +
                System.getProperty("line.separator"));
        }

        binHome = binHome.replace("/","\\");

        CustomerInstallFolder = CustomerInstallFolder.replace('/','\\');
        CommonInstallFolder = CommonInstallFolder.replace('/','\\');
        
        // The WAS home and plugin location come from WASHome, not from the values given to the
        // setters.
        String[] cmd = {binHome + "\\dbScript1.bat",
                        CustomerInstallFolder,
                        CommonInstallFolder,
                        binHome,
                        WASHome.getWASHome(),
                        WASHome.getPluginLocation()
        };

        
        exitValue = runner.exec(cmd, "db", null);
        
        if(exitValue < 0){
        	throw new BuildException(
        			MessageGetter.getMessage("fatal.error")+
        			" " + MessageGetter.getMessage("anttask.createdb.failed")+
        			" " + MessageGetter.getMessage("anttask.terminated"));
        }
    }

    /**
     * @param value The workspace location.
     */
    public void setWorkspaceLocation(String value){
        this.workspaceLocation = value;
    }

    /**
     * @param value The WAS home.
     */
    public void setWASHome(String value){
        this.wasHome = value;
    }

    /**
     * @param value The WAS profile name.
     */
    public void setProfileName(String value){
        this.profileName = value;
    }

}

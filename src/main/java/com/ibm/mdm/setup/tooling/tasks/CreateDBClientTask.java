/*
 * Sets up the database for the customer and common DDL folders of a workspace project by editing
 * and running external batch scripts. Ant sets the database name, user, password, workspace and
 * project name through the setters before execute calls createDB. createDB derives both DDL
 * folders and checks that three scripts exist in the controller folder: cs_setupNTdb.bat,
 * cs_setupNTdb_CM.bat and externaldbScript1.bat. It then writes the credentials into
 * cs_setupNTdb.bat and runs externaldbScript1.bat through CmdRunner. A missing script or a
 * negative exit value ends the build with a BuildException.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CmdRunner;
import com.ibm.mdm.setup.tooling.utils.CustomProperties;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.WASHome;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Creates the DWL Customer Tables in DB2
 */
public class CreateDBClientTask
    extends Task
{

    public static final String copyright ="Licensed Materials -- Property of Example Corp\n" +
    "(c) Copyright Example Corp. 2007, 2008\n" +
    "US Government Users Restricted Rights - Use, duplication or "+
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    private String dbName;
    private String dbUser;
    private String dbPassword;
    private String workspace;
    private String dbProjectName;
    private String CustomerInstallFolder;
    private String CommonInstallFolder;

    private String installerHome;
    private String externalBinFolder;

    private Process process;
    /**
     * Built once for each instance from localized messages; each missing-file error appends the
     * missing path to it.
     */
    private String errorMessage =
        MessageGetter.getMessage("fatal.error") + " " + MessageGetter.getMessage("createdb.nofiles");
    private String profileName;
	private String wasHome;
    private int exitValue;
    private CmdRunner cmdRunner = new CmdRunner();
    
    public CreateDBClientTask()
    {
        super();
    }
    
    public void execute()
        throws BuildException
    {
        createDB();
        
    }
    
    /**
     * copies the source file to the target file
     * @param sourceFile  path of the file to copy from
     * @param targetFile  path of the file to copy to
     * @return returns boolean valse signifying the success/failure
     */
    private boolean writeFile(String sourceFile, String targetFile)
    {
        InputStream in;
        OutputStream out;
        boolean done = true;
        try{
        in = new FileInputStream(sourceFile);
        out = new FileOutputStream(targetFile);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // Copies in chunks of up to 1024 bytes until read returns -1. Any exception while opening,
        // copying or closing makes the method print the stack trace and return false.
        while ((len = in.read(buf)) > 0){
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        
        } catch (Exception e){
            done = false;
            e.printStackTrace();
        }
        return done;
    }
    
    /**
     * Edits the batch file and runs the external database script.
     */
    private void createDB()
    {
        // Both DDL folders sit under the project in the workspace, so workspace C:/ws with project
        // P gives C:/ws/P/WCC/DB2/Standard/ddl as the customer folder.
        CustomerInstallFolder =  workspace +"/"+ this.dbProjectName +
                            "/WCC/DB2/Standard/ddl";
        CommonInstallFolder = workspace +"/"+ this.dbProjectName + 
                    "/configRepository/DB2/Standard/ddl";
                 
       installerHome = WASHome.getInstallerHome();
       externalBinFolder = installerHome + "/MDMDevEnvTooling/controller";
       
       // Paths are set to forward slashes for the existence checks below, then turned into
       // backslashes before they are handed to the batch scripts.
       CustomerInstallFolder = CustomerInstallFolder.replace('\\','/');
       externalBinFolder = externalBinFolder.replace('\\', '/');
       CommonInstallFolder = CommonInstallFolder.replace('\\','/');
       

       String tmpBatchFile = externalBinFolder + "/cs_setupNTdb.bat";
       String tmpBatchFileCM = externalBinFolder + "/cs_setupNTdb_CM.bat";
       File file = new File(tmpBatchFile);       
       File CMfile = new File(tmpBatchFileCM);       
      
       if(! file.exists()){
           throw new BuildException(errorMessage+" "+tmpBatchFile);
       }
       if(! CMfile.exists()){
           throw new BuildException(errorMessage+" "+tmpBatchFileCM);
       }
       
       
       CustomerInstallFolder = CustomerInstallFolder.replace("/","\\");
       CommonInstallFolder = CommonInstallFolder.replace("/","\\");
       externalBinFolder = externalBinFolder.replace("/","\\");

       
       // ------------------------------------------
       // editing the base cs_setupNTdb.bat (External)
       String[] propertieTarget = {"set DB_NAME","set DB_USER","set DB_PASSWORD"};
       // Keys and values are matched by index: DB_NAME gets dbName, DB_USER gets dbUser and
       // DB_PASSWORD gets dbPassword.
       String[] Value = {this.dbName,this.dbUser,this.dbPassword};
       // Only cs_setupNTdb.bat is edited; the CM script is only checked for existence.
       editBatchFiles("cs_setupNTdb.bat", externalBinFolder, propertieTarget, Value);
       // ------------------------------------------
       
       String[] cmd = { externalBinFolder + "/externaldbScript1.bat",
                    CustomerInstallFolder,
                    CommonInstallFolder,
                    externalBinFolder,
                    WASHome.getWASHome(),
                    WASHome.getPluginLocation()};
       
       // The check above covers only the two setup scripts, so the runner script is checked here
       // before it is run.
       File batchFile = new File(cmd[0]);
       if(! batchFile.exists()){
           throw new BuildException(errorMessage+" "+cmd[0]);
       }
       
       exitValue = cmdRunner.exec(cmd, "db", null);
       if(exitValue < 0){
         throw new BuildException(MessageGetter.getMessage("fatal.error")+
            " " + MessageGetter.getMessage("anttask.createdb.failed") +
            " " + MessageGetter.getMessage("anttask.terminated"));
       }
       
    }
   
    /**
     * Loads the batch file as properties with CustomProperties. For each key found in it, the key
     * is set to the new value at the same index and the file is stored back; keys absent from the
     * file are skipped. A failed store ends the build, while a failed open or load only prints a
     * stack trace.
     */
    private void editBatchFiles(String inputFile, String inputFileLocation, String[] propertieTarget, String[] newPropertie){
    	
    	String resultFile = inputFileLocation + "\\" + inputFile;
       
        //writing adjusted cs_setupNTdb bat file;
        CustomProperties p = new CustomProperties();
        FileInputStream in = null;
        try {
        	in = new FileInputStream(resultFile);
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        }
        try {
        	p.load(in);
        	in.close();
        }catch (IOException e){
        	e.printStackTrace();
        }
       
        String oldStringTmp=null, oldString;
        String newString, propertieGet;
  
        
        for (int i = 0; i < propertieTarget.length; i++ ) {
        	propertieGet = propertieTarget[i];
        	Object o = p.getMyProperty(propertieGet);
        	if(o != null) {
        		oldStringTmp = o.toString();
        		oldString = oldStringTmp.trim();
        		oldString = "";
        		
        		// The value read from the file is not used: replacing the empty pattern in an
        		// empty string yields just the replacement, so dbName MDMDB becomes the new value
        		// MDMDB. quoteReplacement keeps any $ or \ in a password literal.
        		newString = oldString.replaceAll("", Matcher.quoteReplacement(newPropertie[i]));
        		// An empty new value equals the empty old value, so the key then keeps whatever
        		// the file had.
        		if(!newString.equalsIgnoreCase(oldString))
        		{
        			p.setMyProperty(propertieGet, newString);
        		}
               	         
            	
        		try {
        			// The file is written once for every key found, so with three matching keys it
        			// is stored three times.
        			p.myStore(resultFile);
        		} catch (IOException e) {
        			throw new BuildException(MessageGetter.getMessage("fatal.error") + " " + MessageGetter.getMessage("anttask.createdb.failed") + " " + resultFile);
        		}
        	}
        }
    }


    
    public void setDatabaseName(String value){
        this.dbName = value;
    }

    /**
     * @param value The workspace location.
     */
    public void setWorkspaceLocation(String value){
        this.workspace = value;
    }

    /**
     * @param value The project name.
     */
    public void setDatabaseProjactName(String value){
        this.dbProjectName = value;
    } 
    /**
     * @param dbAdminUser The database user.
     */
    public void setDatabaseUser(String dbAdminUser) {
        this.dbUser = dbAdminUser;
    }
    /**
     * @param dbAdminPW The database password.
     */
    public void setDatabasePassword(String dbAdminPW) {
        this.dbPassword = dbAdminPW;
    }
    
    /**
     * @param value The WAS profile name.
     */
	public void setProfileName(String value) {
	    this.profileName = value;
	}

	/**
	 * @param value The WAS home.
	 */
	public void setWASHome(String value) {
		this.wasHome = value;
	}

}

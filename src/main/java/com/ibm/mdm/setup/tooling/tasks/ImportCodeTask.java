/*
 * Ant task that prepares the workspace after code import. It fixes classpaths, creates the
 * resource, database-script and configuration-management projects from the unzipped distribution,
 * and then rewrites the plugin's Ant build file. The build file is picked and parsed into a DOM
 * when the task is constructed, so the setters run after that and have no effect on which file is
 * used. Each import step returns false on failure instead of throwing, so execute carries on
 * through all of them. The build file update is the one step not wrapped in a catch.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.ClientCreateResourceProjectAction;
import com.ibm.mdm.setup.tooling.utils.DependencyTree;
import com.ibm.mdm.setup.tooling.utils.DevEnvSetupLogger;
import com.ibm.mdm.setup.tooling.utils.ImportClientDatabaseScriptsAction;
import com.ibm.mdm.setup.tooling.utils.ImportConfigurationManagementProjects;
import com.ibm.mdm.setup.tooling.utils.ProjectImportUtils;
import com.ibm.mdm.setup.tooling.utils.WASHome;
import com.ibm.mdm.setup.tooling.utils.XPathUtil;

import java.io.File;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.w3c.dom.Document;

public class ImportCodeTask extends Task {
	public static final String copyright =
		"Licensed Materials -- Property of IBM\n" +
		"(c) Copyright IBM Corp. 2007, 2008\n" +
		"US Government Users Restricted Rights - "+
		"Use, duplication or disclosure restricted by "+
		"GSA ADP Schedule Contract with IBM Corp.";
	private String distributionUnzipLocation;
	private String wasHome;
	private String distributionLocation;
	private String databaseProjectName;
	private String buildXML;
	
	private XPathUtil xmlUtil = new XPathUtil();
	
	private Document document;
	private String workspaceLocation;
	private Vector ejbProjects;
	private Vector projectNames;
	/**
	 * Chooses build_external.xml when the plugin runs externally and build.xml otherwise, both in
	 * the plugin location; that same path is later the write target in updateAntScript.
	 */
	public ImportCodeTask(){
		if(WASHome.isExternal()){
			buildXML = WASHome.getPluginLocation() + File.separator + "build_external.xml";
		}
		else{
			buildXML = WASHome.getPluginLocation() + File.separator + "build.xml";
		}
		
		document = xmlUtil.getDomDoc(buildXML);
		workspaceLocation = WASHome.getWorkspaceLocation();
		ejbProjects = new Vector();
		projectNames=new Vector();
	}

	/**
	 * Runs the steps in a fixed order and discards their boolean results, so a failed import is
	 * silent here and the build file is still updated against whatever projects the workspace then
	 * holds.
	 */
	public void execute() throws BuildException
	{
		doFixClasspath();
		doCreateResourceProject();
		doCreateDatabaseProject();
		doCreateCMProject();
		updateAntScript();
	}

	private boolean doCreateCMProject() {
		try {
			ImportConfigurationManagementProjects.doImport(distributionUnzipLocation);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private boolean doCreateDatabaseProject() {
		try {
			ImportClientDatabaseScriptsAction.importDBScripts(distributionUnzipLocation, databaseProjectName);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private boolean doCreateResourceProject() {
		try {
			ClientCreateResourceProjectAction.createResourceProject(distributionUnzipLocation);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private boolean doFixClasspath() {
		try {
			ProjectImportUtils.fixClasspaths();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The old deleteDeploymentCode and prepareForDeployment targets are cleaned before they are
	 * regenerated. prepareForDeployment is rebuilt from the project names of the dependency tree
	 * and the EJB projects read from the workspace. The EARProject property is then set, and the
	 * DOM is written back over the same build file.
	 */
	private boolean updateAntScript() {
		//Clean the old deleteDeploymentCode
		xmlUtil.cleanAntScript(document, "deleteDeploymentCode");
		//Rebuild deleteDeploymentCode for the workspace, then clean the old prepareForDeployment
		xmlUtil.updateDeleteDeploymentCodeScript(document, workspaceLocation);
		xmlUtil.cleanAntScript(document, "prepareForDeployment");
		//recreate dependency tree
		DependencyTree depTree = new DependencyTree(workspaceLocation);
		projectNames = depTree.generateTree();
		ejbProjects = xmlUtil.getEJBProjects(workspaceLocation);
		
		xmlUtil.updateBuildAndDeployScript(document, projectNames, ejbProjects);
		
		//Update EARProject
		xmlUtil.editPropertyInBuildFile(document, "EARProject", xmlUtil.getEarProject());
		xmlUtil.writeXML(document, buildXML);	
		DevEnvSetupLogger.debug("ImportCode: Update Ant scripts for deleteDeploymentCode and prepareForDeployment");
		DevEnvSetupLogger.debug("ImportCode: EARProject: "+ xmlUtil.getEarProject());
		DevEnvSetupLogger.debug("ImportCode: Update Ant scripts in: " + buildXML);
		return true;
	}
	
	public void setDistributionUnzipLocation(String distributionUnzipLocation)
	{
		this.distributionUnzipLocation = distributionUnzipLocation;
	}

	public void setWASHome(String wasHome)
	{
		this.wasHome = wasHome;
	}

	public void setDistributionLocation(String distributionLocation)
	{
		this.distributionLocation = distributionLocation;
	}

	public void setDatabaseProjactName(String databaseProjectName) {
		this.databaseProjectName = databaseProjectName;
	}

}

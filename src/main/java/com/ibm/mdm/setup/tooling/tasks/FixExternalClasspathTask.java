/*
 * Ant task that logs a debug line and runs the shared classpath fix; any exception from the fix is
 * wrapped in a BuildException so Ant reports the failure.
 */
package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.DevEnvSetupLogger;
import com.ibm.mdm.setup.tooling.utils.ProjectImportUtils;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class FixExternalClasspathTask extends Task {
	public static final String copyright =
		"Licensed Materials -- Property of IBM\n" +
		"(c) Copyright IBM Corp. 2007, 2008\n" +
		"US Government Users Restricted Rights - "+
		"Use, duplication or disclosure restricted by "+
		"GSA ADP Schedule Contract with IBM Corp.";

	public void execute() throws BuildException
	{
		try {
				DevEnvSetupLogger.debug("Running external classpath fix");
				ProjectImportUtils.fixClasspaths();
		} catch (Exception e) {
			throw new BuildException(e);
		}
	}

	/**
	 * Accepts the attribute but discards it, and the fix is called without it.
	 */
	public void setWorkspaceLocation(String workspaceLocation)
	{

	}
}

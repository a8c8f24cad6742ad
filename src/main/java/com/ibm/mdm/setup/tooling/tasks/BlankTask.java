/*
 * An Ant task whose execute does nothing, so a build step can be declared without running
 * anything.
 */
package com.ibm.mdm.setup.tooling.tasks;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * BlankTask : A task that does nothing.
 */
public class BlankTask extends Task {
	
	public static final String copyright ="Licensed Materials -- Property of Example Corp\n" +
	"(c) Copyright Example Corp. 2007, 2008\n" +
	"US Government Users Restricted Rights - Use, duplication or "+
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	public void execute() throws BuildException {
	}
	
	/**
	 * Accepts a workspaceLocation attribute so build files can set it without an error; the value
	 * is discarded.
	 */
	public void setWorkspaceLocation(String workspaceLocation) {
	}
}

package com.ibm.mdm.setup.tooling.tasks;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task accepting the EAR project and EAR export file attributes;
 * it performs no action.
 */
public class ExportEARTask extends Task {

    public static final String copyright = "Licensed Materials -- Property of IBM\n" +
    "(c) Copyright IBM Corp. 2007, 2008\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Does nothing, so a build using this task always succeeds at this step.
     */
    public void execute() throws BuildException
    {
    }

    /**
     * The value is ignored.
     */
    public void setEARProject(String earProject) {

    }

    public void setEARExportFile(String earExportFile) {

    }
}

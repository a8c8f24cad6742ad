/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the workbench.
 */
package org.eclipse.ui;

public interface IWorkbench {

	public IWorkbenchWindow getActiveWorkbenchWindow();

	public IPerspectiveRegistry getPerspectiveRegistry();
}

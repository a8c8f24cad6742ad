/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a workbench page.
 */
package org.eclipse.ui;

public interface IWorkbenchPage {

	public void setPerspective(IPerspectiveDescriptor perspective);
}

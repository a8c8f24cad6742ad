/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a workbench window.
 */
package org.eclipse.ui;

public interface IWorkbenchWindow {

	public IWorkbenchPage getActivePage();
}

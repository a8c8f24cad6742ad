/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the workspace.
 */
package org.eclipse.core.resources;

public interface IWorkspace {

	public IWorkspaceRoot getRoot();
}

/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the root of the
 * workspace, whose projects are its sub-folders that hold a .project file.
 */
package org.eclipse.core.resources;

import java.net.URI;

public interface IWorkspaceRoot {

	public IProject getProject(String name);

	public IProject[] getProjects();

	public URI getLocationURI();
}

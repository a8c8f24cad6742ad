/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a project or folder
 * of the workspace, which here is a folder on disk.
 */
package org.eclipse.core.resources;

import java.net.URI;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IResource {

	public static final int DEPTH_INFINITE = 2;

	public boolean exists();

	public boolean isAccessible();

	public String getName();

	public URI getLocationURI();

	public void refreshLocal(int depth, IProgressMonitor monitor) throws CoreException;
}

/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a workspace project,
 * the folder <workspace>/<name> holding a .project file.
 */
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IProject extends IResource {

	public void create(IProgressMonitor monitor) throws CoreException;

	public void open(IProgressMonitor monitor) throws CoreException;

	public IFolder getFolder(String name);
}

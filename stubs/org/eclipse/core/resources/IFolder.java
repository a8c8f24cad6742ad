/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a folder inside a
 * workspace project.
 */
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IFolder extends IResource {

	public void create(boolean force, boolean local, IProgressMonitor monitor) throws CoreException;
}

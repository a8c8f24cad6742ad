/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the exception that
 * the workspace and Ant runner calls throw.
 */
package org.eclipse.core.runtime;

public class CoreException extends Exception {

	private static final long serialVersionUID = 1L;

	public CoreException(IStatus status) {
		super(status.getMessage(), status.getException());
	}
}

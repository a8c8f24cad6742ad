/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the outcome that a
 * CoreException carries.
 */
package org.eclipse.core.runtime;

public interface IStatus {

	public static final int ERROR = 0x04;

	public String getMessage();

	public Throwable getException();
}

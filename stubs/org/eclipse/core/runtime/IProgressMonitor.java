/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the workspace calls
 * take a monitor; the plug-in passes none.
 */
package org.eclipse.core.runtime;

public interface IProgressMonitor {
}

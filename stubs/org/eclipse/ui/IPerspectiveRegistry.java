/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the perspectives
 * known to the workbench.
 */
package org.eclipse.ui;

public interface IPerspectiveRegistry {

	public IPerspectiveDescriptor findPerspectiveWithId(String perspectiveId);
}

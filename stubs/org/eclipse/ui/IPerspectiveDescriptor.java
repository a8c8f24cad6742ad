/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a perspective.
 */
package org.eclipse.ui;

public interface IPerspectiveDescriptor {
}

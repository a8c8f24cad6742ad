/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: an image; consoles
 * here show none.
 */
package org.eclipse.jface.resource;

public abstract class ImageDescriptor {
}

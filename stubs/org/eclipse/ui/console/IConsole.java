/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a console.
 */
package org.eclipse.ui.console;

public interface IConsole {
}

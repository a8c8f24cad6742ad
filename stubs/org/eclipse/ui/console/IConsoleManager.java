/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the console manager.
 */
package org.eclipse.ui.console;

public interface IConsoleManager {

	public void addConsoles(IConsole[] consoles);
}

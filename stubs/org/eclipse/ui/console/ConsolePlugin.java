/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the console plug-in,
 * whose manager keeps the consoles added to it.
 */
package org.eclipse.ui.console;

import java.util.ArrayList;
import java.util.Arrays;

public class ConsolePlugin {

	private static final ConsolePlugin PLUGIN = new ConsolePlugin();

	private final IConsoleManager manager = new IConsoleManager() {
		private ArrayList consoles = new ArrayList();

		public void addConsoles(IConsole[] added) {
			consoles.addAll(Arrays.asList(added));
		}
	};

	public static ConsolePlugin getDefault() {
		return PLUGIN;
	}

	public IConsoleManager getConsoleManager() {
		return manager;
	}
}

/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a console of text
 * messages, shown here on the process's own standard output.
 */
package org.eclipse.ui.console;

import org.eclipse.jface.resource.ImageDescriptor;

public class MessageConsole implements IConsole {

	public MessageConsole(String name, ImageDescriptor imageDescriptor) {
	}

	public void activate() {
	}

	public MessageConsoleStream newMessageStream() {
		return new MessageConsoleStream();
	}
}

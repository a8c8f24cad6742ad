/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a console stream that
 * prints each line to the process's own standard output (FileDescriptor.out), never to System.out,
 * which AntTaskRunner redirects into the logger.
 */
package org.eclipse.ui.console;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class MessageConsoleStream {

	private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true);

	public void println(String message) {
		OUT.println(message);
	}
}

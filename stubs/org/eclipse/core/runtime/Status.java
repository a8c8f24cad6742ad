/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: a plain IStatus.
 */
package org.eclipse.core.runtime;

public class Status implements IStatus {

	private String message;
	private Throwable exception;

	/**
	 * Severity and plug-in id are dropped, unlike the IDE's Status, which keeps both.
	 */
	public Status(int severity, String pluginId, String message, Throwable exception) {
		this.message = message;
		this.exception = exception;
	}

	public String getMessage() {
		return message;
	}

	public Throwable getException() {
		return exception;
	}
}

package com.ibm.mdm.setup.tooling.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * Utility class which wraps all java builder logging operations.
 * 
 * Usage:
 * 
 * DevEnvSetupLogger.info("INFO message"); DevEnvSetupLogger.error("ERROR message");
 * DevEnvSetupLogger.debug("DEBUG message");
 * 
 * In order to change the log level or appender configuration, modify the
 * "Log4J.properties" file. This is loaded the first time this class is loaded.
 */
public class DevEnvSetupLogger {
	
	public final static String copyright = "Licensed Materials -- Property of IBM\n(c) Copyright IBM Corp. 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public final static String Copyright = "IBM Confidential (c) Copyright IBM Corp 2006";
	
	private static final String CONFIG_FILE = "Log4J.properties";

    /**
     * A single instance of the logger.
     */
    private static Logger LOGGER = null;
    private static MessageConsole CONSOLE = null;
    private static MessageConsoleStream STREAM = null;
	

	/**
	 * Static initializer of the logging class. Locates the config file, copying the
	 * default one from the resources if missing, and initializes logger.
	 */
	static {

		// This runs once, on first use of the class, and every logging call depends on it. A
		// failure here leaves the class unusable for the rest of the session.
		String piLoc = WASHome.getPluginLocation();
		System.out.println(piLoc);
		String configPath = piLoc + File.separator + CONFIG_FILE;
		System.out.println(MessageGetter.getMessage("log4j.config.path")
				+ " -> " + configPath);

		File configFile = null;
		configFile = new File(configPath);
		// An existing config file is never overwritten, so edits made in the plugin location
		// survive restarts.
		if (!configFile.exists()) {
			copyResourceFiles("com/ibm/mdm/setup/tooling/resources/Log4J.properties", "Log4J.properties");
		}
		// If the copy failed, configure is still called with the same path.
		PropertyConfigurator.configure(configPath);
	}

	/**
	 * Copies source file from jar resources to a target file in the runtime location.
	 * 
	 * @param sourceFile the resource path of the file to copy
	 * @param targetFile the name of the file in the plugin location
	 * @return true if the copy succeeded, false otherwise
	 */
	private static boolean copyResourceFiles(String sourceFile, String targetFile) {
		boolean done = true;
		String stateLocation = WASHome.getPluginLocation();
		// This path must match configPath in the static block, or the copied file is not the one
		// that gets loaded.
		String runtimeConfig = stateLocation+"/"+targetFile;
		try {
	        InputStream in =  DevEnvSetupLogger.class.getClassLoader().getResourceAsStream(sourceFile);
	        OutputStream out = new FileOutputStream(runtimeConfig);

	        // Transfer bytes from in to out
	        byte[] buf = new byte[1024];
	        int len;
	        // A read of 0 bytes ends the copy as well as end of stream. This is harmless here
	        // because a non-empty buffer blocks until at least one byte is read.
	        while ((len = in.read(buf)) > 0) {
	            out.write(buf, 0, len);
	        }
	        // The streams are closed only on success. After an exception they stay open and the
	        // target file may be left partly written.
	        in.close();
	        out.close();
		} catch (Exception e) {
			done = false;
			e.printStackTrace();
		}
	
		return done;
	}
	
	/**
	 * Private constructor to prevent instantiation.
	 */
	private DevEnvSetupLogger () {
	}
	
	/**
	 * @return the current Logger
	 */
	private static Logger getLogger () {
		// This is never reset, so every call after the first returns the same root logger
		// instance.
		if ( null==LOGGER ) {
			LOGGER = Logger.getRootLogger();
		}
		return LOGGER;
	}

	/**
	 * Logs message at "debug" level through the static Logger class
	 * 
	 * @param obj
	 *            - can be any java object but should usually be a string
	 */
	public static void debug(Object obj) {
		getLogger().debug(obj);
	}

	/**
	 * Logs message at "error" level through the static Logger class, and also
	 * write to console.
	 * 
	 * @param obj
	 *            - can be any java object but should usually be a string
	 */
	public static void error(Object obj) {
		getLogger().error(obj);
		writeToConsole(obj);
	}

	/**
	 * Logs message at "info" level through the static Logger class, and also
	 * write to console.
	 * 
	 * @param obj
	 *            - can be any java object but should usually be a string
	 */
	public static void info(Object obj) {
		getLogger().info(obj);
		writeToConsole(obj);
	}

	/**
	 * Logs message at "fatal" level through the static Logger class, and also
	 * write to console..
	 * 
	 * @param obj
	 *            - can be any java object but should usually be a string
	 */
	public static void fatal(Object obj) {
		getLogger().fatal(obj);
		// Only fatal messages get a localized prefix on the console. The log file receives the raw
		// object.
		writeToConsole(MessageGetter.getMessage("fatal.error") + " " + obj.toString());
	}

	/**
	 * Logs message at "warn" level through the static Logger class
	 * 
	 * @param obj
	 *            - can be any java object but should usually be a string
	 */
	public static void warn(Object obj) {
		// Debug and warn messages go only to the log4j appenders. Info, error and fatal are also
		// echoed to the Eclipse console.
		getLogger().warn(obj);
	}
	
	/**
	 * Generate and return a console to write out to.
	 * 
	 * @return the new console.
	 */
	public static MessageConsole getConsole() {
		// This is lazily created once per class load and registered with the console manager, so
		// repeated calls do not add duplicate consoles.
		if (CONSOLE == null) {
			CONSOLE = new MessageConsole("MDM Dev Setup", null);
			CONSOLE.activate();         
			ConsolePlugin.getDefault().getConsoleManager()
	           .addConsoles(new IConsole[]{CONSOLE}); 
		}
		return CONSOLE;
	}

	/**
	 * Create a new MessageConsoleStream for the console.
	 * 
	 * @return the new MessageConsoleStream.
	 */
	public static MessageConsoleStream getStream() {
       if (STREAM == null) {
    	   STREAM = getConsole().newMessageStream();
       }
       return STREAM;
	}
	
	/**
	 * Writes a message to a console
	 * 
	 * @param obj message
	 */
	public static void writeToConsole(Object obj) {
		// A null argument throws NullPointerException here, after the logger call has already run.
		getStream().println(obj.toString());
	}
}

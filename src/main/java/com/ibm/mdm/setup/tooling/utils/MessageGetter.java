package com.ibm.mdm.setup.tooling.utils;

import java.util.ResourceBundle;

/**
 * Gets localized message strings from the messages.properties file.
 */
public class MessageGetter {
    public final static String copyright = "Licensed Materials -- Property of IBM\n(c) Copyright IBM Corp. 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The location of the property file
	 */
	private final static String PROPERTIES_FILE_LOCATION = "com/ibm/mdm/setup/tooling/resources/messages";
	
	/**
	 * A single instance of the bundle
	 */
	private static ResourceBundle BUNDLE = null;
	
	/**
	 * Get a message based from the key that is passed in
	 * 
	 * @param key The key to get the message for
	 * @return the message that has been localized using the locale in the eclipse client
	 */
	public final static String getMessage(String key) {
		ResourceBundle bundle = getBundle();
		// A missing key throws MissingResourceException instead of returning a default.
		return bundle.getString(key);	
	}
	
	/**
	 * This gets the message and replaces the "{0}" placeholder
	 * of the string with the replacement value.
	 * 
	 * @param key The key to get the message for
	 * @param replacement The value to put in place of "{0}"
	 * @return the message that has been localized using the locale in the eclipse client
	 */
	public final static String getMessage(String key, String replacement){
		ResourceBundle bundle = getBundle();
		String tmpString = bundle.getString(key);
		// Only the literal {0} is replaced. Other placeholders and MessageFormat quoting are left
		// as they are.
		return tmpString.replace("{0}", replacement);
	}
	
	/**
	 * Locate the bundle (if needed) and return it
	 * @return the ResourceBundle
	 */
	private static ResourceBundle getBundle() {
		// The bundle is loaded once with the default locale and then cached for the life of the
		// class.
		if (null == BUNDLE) {
			BUNDLE = ResourceBundle.getBundle(PROPERTIES_FILE_LOCATION);
		}
		return BUNDLE;
	}

}

package com.ibm.mdm.setup.tooling.constants;

/**
 * Property key names for port settings. Unlike the other key classes, its value is in upper case
 * with underscores, and it must match the stored property name exactly.
 */
public class PortsPropertyKeys {	
	
	public final static String copyright = "Licensed Materials -- Property of Example Vendor\n(c) Copyright Example Vendor 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$	
	
	/**
	 * name of the property key for the bootstrap port
	 */
	public final static String BOOTSTRAP_ADDRESS_KEY = "BOOTSTRAP_ADDRESS"; //$NON-NLS-1$
	
}

package com.ibm.mdm.setup.tooling.constants;

/**
 * Default names for the database and installation verification projects. These fields are neither
 * final nor documented, so any code can reassign them at runtime.
 */
public class DevelopmentConstants {
	
	public final static String copyright = "Licensed Materials -- Property of Example Vendor\n(c) Copyright Example Vendor 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	public static String DATABASE_PROJECT_NAME_DEFAULT = "MDMDatabase"; //$NON-NLS-1$
	public static String IVT_PROJECT_NAME_DEFAULT = "InstallVerification"; //$NON-NLS-1$

}

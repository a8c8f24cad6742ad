package com.ibm.mdm.setup.tooling.constants;

/**
 * Property key names for environment configuration values. A key must stay equal to the string
 * used in the stored property file, or lookups will fail to find existing values.
 */
public class EnvironmentConfigPropertyKeys {

	public final static String copyright = "Licensed Materials -- Property of Example Vendor\n(c) Copyright Example Vendor 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The key for backup location of the profile
	 */
	public final static String PROFILE_BACKUP_LOCATION_KEY = "ProfileBackupLocation"; //$NON-NLS-1$

	/**
	 * The key for unzip destination for client distribution. It is the root
	 * folder where the client will be unzipped, unless there is an archive
	 * configuration chosen by the user, instead of the unique distribution.
	 */
	public final static String CLIENT_DISTRIBUTION_UNZIP_LOCATION_KEY = "DistributionUnzipLocation"; //$NON-NLS-1$
	/**
	 * The key for location of where the MDM client distribution lies.
	 */
	public final static String CLIENT_DISTRIBUTION_LOCATION_KEY = "DistributionLocation"; //$NON-NLS-1$

	/**
	 * name of the property key for the database user name
	 */
	public final static String DB_USER_KEY = "DatabaseUser"; //$NON-NLS-1$
	/**
	 * name of the property key for the password of the database
	 */
	public final static String DB_PASSWORD_KEY = "DatabasePassword"; //$NON-NLS-1$

	/**
	 * name of the property key for the database name
	 */
	public final static String DB_NAME_KEY = "DatabaseName"; //$NON-NLS-1$

	/**
	 * name of the property key for the driver type
	 */
	public final static String DRIVER_TYPE_KEY = "DriverType"; //$NON-NLS-1$

	/**
	 * name of the property key for the profile name
	 */
	public final static String PROFILE_NAME_KEY = "ProfileName"; //$NON-NLS-1$

	/**
	 * name of the property key for the cell name
	 */
	public final static String CELL_NAME_KEY = "CellName"; //$NON-NLS-1$

	/**
	 * name of the property key for the node name
	 */
	public final static String NODE_NAME_KEY = "NodeName"; //$NON-NLS-1$

	/**
	 * name of the property key which indicates if the profile is the default
	 * one.
	 */
	public final static String IS_DEFAULT_KEY = "IsDefault"; //$NON-NLS-1$

	/**
	 * name of the property key which indicates if the profile is a windows
	 * service
	 */
	public final static String IS_WIN_SERVICE = "IsWinService";

	/**
	 * key for current log location
	 */
	public final static String LOG_LOCATION = "LogLocation";

	/**
	 * key for the machine name which runs the profile
	 */
	public final static String MACHINE_NAME_KEY = "MachineName";

	/**
	 * CVS Login name
	 */
	public final static String CVS_USER_KEY = "CVSUser";
	/**
	 * CVS password
	 */
	public final static String CVS_PASSWORD_KEY = "CVSPassword";

}

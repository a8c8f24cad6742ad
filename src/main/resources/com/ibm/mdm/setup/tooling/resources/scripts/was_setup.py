# Configures WAS for MDM with wsadmin (was_setup_py.bat runs it): the authentication alias of the
# database user, the DB2 JDBC provider for the driver type and the data source for the database at
# the node, then saves.
# Arguments: database user, database password, database name, DB2 home (its java folder),
# driver type (2 or 4), cell, node
import sys

dbUser, dbPassword, dbName, dbHome, driverType, cell, node = sys.argv[0:7]
alias = node + '/' + dbUser

security = AdminConfig.getid('/Cell:' + cell + '/Security:/')
AdminConfig.create('JAASAuthData', security, [['alias', alias], ['userId', dbUser], ['password', dbPassword]])

provider = AdminTask.createJDBCProvider(['-scope', 'Node=' + node, '-databaseType', 'DB2',
	'-providerType', 'DB2 Universal JDBC Driver Provider', '-implementationType', 'Connection pool data source',
	'-name', 'DB2 Universal JDBC Driver Provider (type ' + driverType + ')',
	'-classpath', dbHome + '/db2jcc.jar;' + dbHome + '/db2jcc_license_cu.jar'])

AdminTask.createDatasource(provider, ['-name', dbName, '-jndiName', 'jdbc/' + dbName,
	'-dataStoreHelperClassName', 'com.ibm.websphere.rsadapter.DB2UniversalDataStoreHelper',
	'-componentManagedAuthenticationAlias', alias,
	'-configureResourceProperties', '[[databaseName java.lang.String ' + dbName + '] '
	+ '[driverType java.lang.Integer ' + driverType + '] [serverName java.lang.String localhost] '
	+ '[portNumber java.lang.Integer 50000]]'])

AdminConfig.save()

@echo off
rem Creates the customer database: runs cs_setupNTdb.bat and cs_setupNTdb_CM.bat on the two DDL folders
rem in a DB2 command window (CreateDBClientTask).
rem Arguments: 1 customer DDL folder, 2 common DDL folder, 3 controller folder, 4 WAS home, 5 plug-in location
setlocal
cd /d "%~1"
db2cmd -c -w -i "%~3\cs_setupNTdb.bat"
cd /d "%~2"
db2cmd -c -w -i "%~3\cs_setupNTdb_CM.bat"
exit /b %ERRORLEVEL%

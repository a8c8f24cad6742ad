@echo off
rem Creates the MDM database: runs setupNTdb.bat and setupNTdb_CM.bat in a DB2 command window (CreateDBTask).
rem Arguments: 1 customer DDL folder, 2 common DDL folder, 3 controller folder, 4 WAS home, 5 plug-in location
setlocal
cd /d "%~1"
db2cmd -c -w -i setupNTdb.bat
cd /d "%~2"
db2cmd -c -w -i setupNTdb_CM.bat
exit /b %ERRORLEVEL%

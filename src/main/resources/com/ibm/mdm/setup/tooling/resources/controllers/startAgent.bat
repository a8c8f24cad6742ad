@echo off
rem Starts the workspace's management agent (RunExternalToolTask).
rem Arguments: 1 workspace, 2 WAS home, 3 profile name, 4 WAS host name, 5 SOAP port, 6 application name,
rem 7 application version, 8 deployment name, 9 DB2 home, 10 installer home
call "%~1\ManagementAgent\scripts\runAgent.bat" start
exit /b %ERRORLEVEL%

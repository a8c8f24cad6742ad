@echo off
rem Starts the server of a WAS profile (RunExternalToolsClientTask, RunExternalToolTask, RunExternalToolCoreTask).
rem Arguments: 1 profile name, 2 WAS home
call "%~2\bin\startServer.bat" server1 -profileName %1
exit /b %ERRORLEVEL%

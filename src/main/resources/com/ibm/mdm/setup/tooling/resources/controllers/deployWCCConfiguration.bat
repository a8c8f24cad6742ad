@echo off
rem Deploys the application's configuration through the workspace's management console, then stops the agent (RunExternalToolTask).
rem Arguments: 1 workspace, 2 WAS home, 3 profile name, 4 WAS host name, 5 SOAP port, 6 application name,
rem 7 application version, 8 deployment name, 9 DB2 home, 10 EAR file, 11 installer home, 12 unattended (true: no pause)
setlocal
set WORKSPACE=%~1
set APP=%6
set VERSION=%7
set DEPLOYMENT=%8
shift
shift
shift
rem the EAR file, installer home and unattended flag are now 7, 8 and 9
set CONSOLE=%WORKSPACE%\ManagementConsole\scripts\console.bat
set JACL=%WORKSPACE%\ManagementConsole\bin\jacl
call "%CONSOLE%" -file "%JACL%\undeployAppConfig.jacl" %APP% %VERSION% %DEPLOYMENT%
call "%CONSOLE%" -file "%JACL%\deployAppConfig.jacl" %DEPLOYMENT% %7
set RC=%ERRORLEVEL%
call "%WORKSPACE%\ManagementAgent\scripts\runAgent.bat" stop
if /i not "%~9"=="true" pause
exit /b %RC%

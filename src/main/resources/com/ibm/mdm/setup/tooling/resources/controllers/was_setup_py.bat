@echo off
rem Configures WAS for MDM: runs scripts\was_setup.py with wsadmin, then shows the outcome (ConfigWASStarter).
rem Arguments: 1 database user, 2 database password, 3 database name, 4 DB2 home, 5 workspace, 6 driver type,
rem 7 profile name, 8 cell, 9 node, 10 WAS home, 11 machine name, 12 unattended (true: no pause),
rem 13 installer home, 14 title, 15 succeeded message, 16 failed message
setlocal
set DB_ARGS=%1 %2 %3 %4 %6 %8 %9
set PROFILE=%7
for /l %%i in (1,1,9) do shift
rem the WAS home is now 1, the unattended flag 3, the installer home 4 and the title and messages 5 to 7
title %~5
call "%~1\bin\wsadmin.bat" -profileName %PROFILE% -lang jython -f "%~4\MDMDevEnvTooling\scripts\was_setup.py" %DB_ARGS%
if errorlevel 1 (echo %~7) else (echo %~6)
set RC=%ERRORLEVEL%
if /i not "%~3"=="true" pause
exit /b %RC%

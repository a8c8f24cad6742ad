@echo off
rem Runs the sanity tests with the XML tool against the profile's server, started when it is not (RunSanityTask).
rem Arguments: 1 WAS home, 2 profile name, 3 XML tool (the command that sends the test requests)
call "%~1\bin\serverStatus.bat" server1 -profileName %2 | find "STARTED" > nul
if errorlevel 1 call "%~1\bin\startServer.bat" server1 -profileName %2
call %3
exit /b %ERRORLEVEL%

@echo off
rem Installs the EAR on the profile's server, or updates it where it is installed (DeployEarTask).
rem Arguments: 1 profile name, 2 cell, 3 node, 4 WAS home, 5 unattended (true: no pause), 6 installer home, 7 EAR file
setlocal
set APP=%~n7
set EAR=%~7
set EAR=%EAR:\=/%
set PY=%~6\MDMDevEnvTooling\deploy_ear.py
> "%PY%" echo if '%APP%' in AdminApp.list().splitlines():
>> "%PY%" echo 	AdminApp.update('%APP%', 'app', '[-operation update -contents %EAR%]')
>> "%PY%" echo else:
>> "%PY%" echo 	AdminApp.install('%EAR%', '[-appname %APP% -cell %~2 -node %~3 -server server1]')
>> "%PY%" echo AdminConfig.save()
call "%~4\bin\wsadmin.bat" -profileName %1 -lang jython -f "%PY%"
set RC=%ERRORLEVEL%
if /i not "%~5"=="true" pause
exit /b %RC%

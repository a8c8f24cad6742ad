@echo off
rem Backs up a WAS profile into a folder (BackupProfileTask).
rem Arguments: 1 WAS home, 2 profile name, 3 backup folder, 4 unattended (true: no pause), 5 installer home
setlocal
if not exist "%~3" mkdir "%~3"
call "%~1\bin\manageprofiles.bat" -backupProfile -profileName %2 -backupFile "%~3\%~2.zip" >> "%~5\MDMDevEnvTooling\backup_profile.log"
set RC=%ERRORLEVEL%
if /i not "%~4"=="true" pause
exit /b %RC%

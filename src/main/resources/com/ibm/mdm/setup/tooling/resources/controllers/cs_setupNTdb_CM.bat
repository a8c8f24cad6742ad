@echo off
rem Creates the configuration and management tables from the DDL files in the current folder,
rem in the database that cs_setupNTdb.bat names, as its user.
for /f "tokens=1,* delims==" %%a in ('findstr /b /c:"set DB_" "%~dp0cs_setupNTdb.bat"') do %%a=%%b
db2 CONNECT TO %DB_NAME% USER %DB_USER% USING %DB_PASSWORD%
for %%f in (*.sql) do db2 -tvf "%%f"
db2 CONNECT RESET

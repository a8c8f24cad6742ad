@echo off
rem Creates the customer database and its tables from the DDL files in the current folder.
rem CreateDBClientTask writes the database name, user and password into the three set lines.
set DB_NAME=MDMDB
set DB_USER=db2admin
set DB_PASSWORD=
db2 CREATE DATABASE %DB_NAME% USING CODESET UTF-8 TERRITORY US
db2 CONNECT TO %DB_NAME% USER %DB_USER% USING %DB_PASSWORD%
for %%f in (*.sql) do db2 -tvf "%%f"
db2 CONNECT RESET

package com.ibm.mdm.setup.tooling.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs an external command and echoes its stdout, with its stderr merged in. Reading stops when the
 * output hits end of input or finish() is called.
 */
public class CmdRunner {

	public static final String copyright =
	    "Licensed Materials -- Property of Acme Ltd.\n" //$NON-NLS-1$
	    + "(c) Copyright Acme Ltd. 2007, 2008\n" //$NON-NLS-1$
	    + "US Government Users Restricted Rights - " //$NON-NLS-1$
	    + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
	    + "Contract with Acme Ltd."; //$NON-NLS-1$

	
	private volatile Process process;
	private volatile boolean keepRunning = true;
	
	public CmdRunner(){
		super();
	}
	
	/**
	 * "common" is passed as the source, so no log file is written and dir may be null.
	 */
	public int execCommon(String cmd[]) {

		return exec(cmd, "common", null); //$NON-NLS-1$
	}
	public int exec(String cmd, String[] envp, String from, String dir) {
		
		BufferedReader is;
		
		try {
			// envp is the environment array for the process, not a list of command arguments. The
			// error stream is merged into the output, so a full error pipe cannot stall the command.
			ProcessBuilder builder = new ProcessBuilder(cmd.trim().split("\\s+")).redirectErrorStream(true);
			if (envp != null) {
				builder.environment().clear();
				for (int i = 0; i < envp.length; i++) {
					builder.environment().put(envp[i].substring(0, envp[i].indexOf('=')), envp[i].substring(envp[i].indexOf('=') + 1));
				}
			}
			process = builder.start();

			is = new BufferedReader(new InputStreamReader(process.getInputStream()));
			
			// Read the output from the command
			while (keepRunning) 
		    {	
				// Only the "was" source appends output to a log file under dir. Any other value
				// just prints the output, and a null from throws here.
				if(from.equals("was")){ //$NON-NLS-1$
					if (!printOutputStream(MessageGetter.getMessage("commandline.output"), is, dir)){ //$NON-NLS-1$
						break;
					} 
				} else {
					if (!printOutputStream(MessageGetter.getMessage("commandline.output"), is)){ //$NON-NLS-1$
						break;
					} 
				}
				
			
			}
			
			// Waits for exit even after the loop broke out early.
			process.waitFor();
			return process.exitValue();
		}
		catch(IOException e) {
			// Something went horribly wrong. 
			e.printStackTrace();
			// -1 stands for a launch or wait failure. It can clash with a command that really
			// exits with -1.
			return -1;
		}
		catch(InterruptedException e) {
			// Something went horribly wrong. 
			e.printStackTrace();
			return -1;
		}
				
	}
	
	public int exec(String[] args, String from, String dir) {
		
		BufferedReader is;
		try{
			process = new ProcessBuilder(args).redirectErrorStream(true).start();
			is = new BufferedReader(new InputStreamReader(process.getInputStream()));
			
			while (keepRunning) {	
				if(from.equals("was")){ //$NON-NLS-1$
					if (!printOutputStream(MessageGetter.getMessage("commandline.output"), is, dir)){ //$NON-NLS-1$
						break;
					} 
				}else{
					if (!printOutputStream(MessageGetter.getMessage("commandline.output"), is)){ //$NON-NLS-1$
						break;
					}
				}
			}
			
			try {
				process.waitFor();
				return process.exitValue();
			} catch (InterruptedException e) {
				e.printStackTrace();
				return -1;
			}
				
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	
	
	
	private boolean printOutputStream(String outputTitle, BufferedReader bufRdr, String dir) {
		FileWriter fw = null;
		try {
			String line = null;
			int ch;
			// The log file lies in dir, so "C:\logs" gives "C:\logs\TestEnvSetupLog.log".
			fw = new FileWriter(new File(dir, "TestEnvSetupLog.log"),true); //$NON-NLS-1$
			while ((line = bufRdr.readLine()) != null && keepRunning) {
				line=line.replace('\f',' ');
				line=line.trim();
				fw.write(line+"\n"); //$NON-NLS-1$
				System.out.println(line);
				
			}
			fw.flush();
					
			// Reads one more character after readLine returned null to tell end of stream apart
			// from a stop by keepRunning. End of stream returns false, which ends the caller's
			// loop.
			ch = bufRdr.read();
			if (ch == -1) {
				return false;
			}
			System.out.println((char) ch);
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return true;
	}
	
	private boolean printOutputStream(String outputTitle,
			BufferedReader bufRdr) {
		try {
			String line = null;
			int ch;
			while ((line = bufRdr.readLine()) != null && keepRunning) {
				line=line.replace('\f',' ');
				line=line.trim();
				System.out.println(line);
				
			}
			
			ch = bufRdr.read();
			if (ch == -1) {
				return false;
			}
			System.out.println((char) ch);
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
	
	
	/**
	 * Stops the read loops at their next check and kills the process. Can be called before any
	 * exec; the null check covers that.
	 */
	public void finish() {
		keepRunning = false;
	
		if (process != null) {
			process.destroy();
			
		}
	}
}

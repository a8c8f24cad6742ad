/*
 * Runs one Ant target from a build file on its own thread through the Eclipse AntRunner, and sends
 * everything written to standard output and error during the build to the setup logger and
 * console. A caller starts the thread and then polls taskFinished(). Output is captured by
 * pointing System.out and System.err at a PrintStream over the inner RedirectedStream, whose write
 * methods turn each byte chunk into a string and pass it to DevEnvSetupLogger.
 */
package com.ibm.mdm.setup.tooling.utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.eclipse.ant.core.AntRunner;

public class AntTaskRunner extends Thread {
	
	public static final String copyright =
    	      "Licensed Materials -- Property of Acme Ltd.\n" //$NON-NLS-1$
    	      + "(c) Copyright Acme Ltd. 2007, 2008\n" //$NON-NLS-1$
    	      + "US Government Users Restricted Rights - " //$NON-NLS-1$
    	      + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
    	      + "Contract with Acme Ltd."; //$NON-NLS-1$
	private String targetName;
	private String fileName;
	/**
	 * Becomes true only after runner.run() returns normally, and is set to false when any
	 * exception is thrown.
	 */
	private boolean done;
	private PrintStream outStream;
	
	public AntTaskRunner(String targetName, String fileName){
        this.targetName = targetName;
        this.fileName = fileName;
        this.done = false;
    }

	public void run(){
    	try{
    		final String[] execTargets = new String[]{targetName};
		    final AntRunner runner = new AntRunner();
			runner.setBuildFileLocation(fileName);
			runner.setExecutionTargets(execTargets);
			// For these three targets the runner's message output level is set to the lowest Ant
			// level, so only errors are reported.
			if(targetName.equalsIgnoreCase("prepareForDeployment") //$NON-NLS-1$
					|| targetName.equalsIgnoreCase("earExport") //$NON-NLS-1$
					|| targetName.equalsIgnoreCase("exportEAR")) //$NON-NLS-1$
				runner.setMessageOutputLevel(Project.MSG_ERR);
			
			//redirect standard output and error to the setup logger

			outStream = new PrintStream(new RedirectedStream(new ByteArrayOutputStream()));

			// These setters replace the streams for the whole JVM, so output from any thread goes
			// to the setup logger from here on.
			System.setOut(outStream);
			System.setErr(outStream);

			final String logger = DefaultLogger.class.getName();
			// The runner is given the logger class by its name, not as an instance.
			runner.addBuildLogger(logger);
			runner.run();          //Blocks until the build finishes
			done = true;

    	} catch(Exception e){
    		e.printStackTrace();
    		done = false;
    	}
    }
	public boolean taskFinished(){
		return done;
	}
	
	class RedirectedStream extends BufferedOutputStream {
		
		public RedirectedStream(OutputStream aStream) {
	    	super(aStream);
		}
		
		/**
		 * This override and the next one skip BufferedOutputStream's buffer, so nothing reaches
		 * the wrapped ByteArrayOutputStream. Each chunk is decoded with the default charset and
		 * logged at once.
		 */
		public void write(byte[] bytes) throws IOException{
		    String capturedString = new String(bytes);
		    printStdOut(capturedString);
		}
		
		public void write(byte[] bytes, int off, int len) throws IOException{
		    String capturedString = new String(bytes, off, len);
		    printStdOut(capturedString);
		}
		
		private void printStdOut(String content){
		    DevEnvSetupLogger.debug(content);
			DevEnvSetupLogger.writeToConsole(content);
		}
	}
    
}

/*
 * Builds, for a workspace folder, one list per accessible Eclipse project: the project name first,
 * then the names of projects it references through src classpath entries. getProjectsList picks
 * directories that have a .project file and are accessible in the workspace root. getProjectsDep
 * calls findDeps for each of them, and findDeps scans the project's .classpath line by line. The
 * result is a Vector of Vectors of Strings.
 */
package com.ibm.mdm.setup.tooling.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

public class DependencyGrid {
	
	public static final String copyright =
	      "Licensed Materials -- Property of Acme Ltd.\n" //$NON-NLS-1$
	      + "(c) Copyright Acme Ltd. 2007, 2008\n" //$NON-NLS-1$
	      + "US Government Users Restricted Rights - " //$NON-NLS-1$
	      + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
	      + "Contract with Acme Ltd."; //$NON-NLS-1$
	
	private String workSpace;

	
	public DependencyGrid(String workSpace) {
		this.workSpace = workSpace;
	}

	
	
	public Vector getProjectsList() {
		
		File folder = new File(workSpace);
		File[] listOfFiles = folder.listFiles();
		Vector projectList = new Vector();

		
		for (int i = 0; i < listOfFiles.length; i++) 
		{
			if (listOfFiles[i].isDirectory()) 
			{
				File file = new File(this.workSpace+"/"+listOfFiles[i].getName()+"/.project");
				if(file.exists()){
					// A directory with a .project file that is not accessible as a workspace
					// project, for example because it is closed or not imported, is skipped.
					IProject iPr = ResourcesPlugin.getWorkspace().getRoot().getProject(listOfFiles[i].getName());
				
					if(iPr.isAccessible()){
						projectList.add(listOfFiles[i].getName());
					}
				}
				
			}
			
		}

		return getProjectsDep(projectList,this.workSpace);
		
	}
	
	private Vector getProjectsDep(Vector projectList,String workSpace) {
		Vector ret = null;
		Vector result = new Vector();
		int size = projectList.size();
		
		for(int i=0;i<size;i++){
			ret = findDeps((String) projectList.get(i), workSpace);
			// findDeps never returns null, so every listed project gives an entry. A project
			// without a .classpath gives just its name.
			if(ret != null)
				result.add(ret);

		}
		
		return result;
		
	}
	


	private Vector findDeps(String projectName, String workSpace) {
		
		Vector dependency = new Vector();
		dependency.add(projectName);

		String aLine = "";

		File file = new File(workSpace+"/"+projectName+"/.classpath");
		String fileName = workSpace+"/"+projectName+"/.classpath";
		String token = "";
		int tokenCounter = 0;
		if(file.exists()){
			
			try
			{
				BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
				while((aLine = bf.readLine()) != null)
				{
					aLine = aLine.trim();
					// Tokens split on spaces, so an entry is found only when its kind="src" token
					// is followed, on the same line, by its path attribute.
					StringTokenizer tokens = new StringTokenizer(aLine," ");
					int counter = tokens.countTokens();
					
					if(tokens.hasMoreTokens()){
						
						for(int i=0;i<counter;i++){
							
							token = tokens.nextToken();
							
							if(token.equals("kind=\"src\"") && tokens.hasMoreTokens()){
								
								
								
								String pNameWithoutModify = tokens.nextToken(); 
								// 'path="/OtherProject"/>' splits on `"/` into "path=",
								// "OtherProject" and ">", giving three parts and the project name.
								// A local folder such as 'path="src"/>' gives two parts and is
								// ignored.
								String temp[] = pNameWithoutModify.split("\"/");
								 
								if(temp.length == 3){
									dependency.add(temp[1]); 
									tokenCounter++;
								}	
								// Only the first kind="src" token on a line is looked at.
								break;
							}
							
						}
						
						
					}
				}
				bf.close();
			
			}catch(FileNotFoundException e){
				e.printStackTrace();
				
			}catch(IOException e){
				e.printStackTrace();
			
			}catch(NullPointerException e){
				e.printStackTrace();
			
			}
		
			return dependency;

		}

		else
			return dependency;
		
	}

	

}

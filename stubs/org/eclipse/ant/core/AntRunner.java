/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: the IDE's Ant runner.
 * It hands the build file on to Apache Ant in this JVM, with the named build loggers at the set
 * output level on System.out and System.err. Before the file is read it defines the IDE's and
 * WAS's own Ant tasks that the plug-in's generated targets use, as plain stand-ins:
 * eclipse.refreshLocal refreshes the named project, eclipse.incrementalBuild and ejbDeploy log
 * what they were asked to do. A failed build ends in a CoreException.
 */
package org.eclipse.ant.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.Task;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class AntRunner {

	private String buildFileLocation;
	private String[] executionTargets;
	private int messageOutputLevel = Project.MSG_INFO;
	private ArrayList buildLoggers = new ArrayList();

	public void setBuildFileLocation(String buildFileLocation) {
		this.buildFileLocation = buildFileLocation;
	}

	public void setExecutionTargets(String[] executionTargets) {
		this.executionTargets = executionTargets;
	}

	public void setMessageOutputLevel(int level) {
		this.messageOutputLevel = level;
	}

	public void addBuildLogger(String className) {
		buildLoggers.add(className);
	}

	public void run() throws CoreException {
		Project project = new Project();
		try {
			for (int i = 0; i < buildLoggers.size(); i++) {
				BuildLogger logger = (BuildLogger) Class.forName((String) buildLoggers.get(i)).newInstance();
				logger.setMessageOutputLevel(messageOutputLevel);
				logger.setOutputPrintStream(System.out);
				logger.setErrorPrintStream(System.err);
				project.addBuildListener(logger);
			}
			project.init();
			defineHostTasks(project);
			File buildFile = new File(buildFileLocation).getAbsoluteFile();
			project.setUserProperty("ant.file", buildFile.getPath());
			project.fireBuildStarted();
			ProjectHelper.configureProject(project, buildFile);
			project.executeTargets(executionTargets == null ? new Vector()
					: new Vector(Arrays.asList(executionTargets)));
			project.fireBuildFinished(null);
		} catch (Exception e) {
			project.fireBuildFinished(e);
			throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.ant.core", e.getMessage(), e));
		}
	}

	/**
	 * The tasks that the IDE and WAS add to every build.
	 */
	private static void defineHostTasks(Project project) {
		project.addTaskDefinition("eclipse.refreshLocal", RefreshLocal.class);
		project.addTaskDefinition("eclipse.incrementalBuild", IncrementalBuild.class);
		project.addTaskDefinition("ejbDeploy", EJBDeploy.class);
	}

	public static class RefreshLocal extends Task {
		private String resource;

		public void setResource(String resource) {
			this.resource = resource;
		}

		/**
		 * Depth is ignored and the project is refreshed to infinite depth; the IDE's task honours
		 * the depth given.
		 */
		public void setDepth(String depth) {
		}

		public void execute() throws BuildException {
			try {
				ResourcesPlugin.getWorkspace().getRoot().getProject(resource)
						.refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				throw new BuildException(e);
			}
		}
	}

	public static class IncrementalBuild extends Task {
		private String kind;

		public void setKind(String kind) {
			this.kind = kind;
		}

		public void execute() {
			log("build of the workspace, kind " + kind);
		}
	}

	public static class EJBDeploy extends Task {
		private String ejbProject;

		public void setEJBProject(String ejbProject) {
			this.ejbProject = ejbProject;
		}

		/**
		 * The quiet flag is ignored.
		 */
		public void setQuiet(boolean quiet) {
		}

		public void execute() {
			log("deployment code for " + ejbProject);
		}
	}
}

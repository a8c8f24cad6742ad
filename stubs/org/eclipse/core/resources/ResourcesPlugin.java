/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves. The workspace is the
 * folder that the system property osgi.instance.area names (a path or a file: URL), read on each
 * call. A project exists when <root>/<name>/.project exists, and every existing project is open.
 * Nothing is cached, so a refresh has nothing to do.
 */
package org.eclipse.core.resources;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public final class ResourcesPlugin {

	public static final String PI_RESOURCES = "org.eclipse.core.resources";

	private static final IWorkspace WORKSPACE = new IWorkspace() {
		public IWorkspaceRoot getRoot() {
			return new Root();
		}
	};

	private ResourcesPlugin() {
	}

	public static IWorkspace getWorkspace() {
		return WORKSPACE;
	}

	private static File rootFolder() {
		String area = System.getProperty("osgi.instance.area");
		return area.startsWith("file:") ? new File(URI.create(area)) : new File(area);
	}

	private static class Root implements IWorkspaceRoot {
		private File folder = rootFolder();

		public IProject getProject(String name) {
			return new Resource(new File(folder, name), true);
		}

		public IProject[] getProjects() {
			ArrayList projects = new ArrayList();
			File[] files = folder.listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				IProject project = getProject(files[i].getName());
				if (project.exists()) {
					projects.add(project);
				}
			}
			return (IProject[]) projects.toArray(new IProject[projects.size()]);
		}

		public URI getLocationURI() {
			return folder.toURI();
		}
	}

	private static class Resource implements IProject, IFolder {
		private File file;
		private boolean project;

		Resource(File file, boolean project) {
			this.file = file;
			this.project = project;
		}

		public boolean exists() {
			// Checked on disk here, unlike Eclipse, which answers from its workspace tree.
			return project ? new File(file, ".project").exists() : file.isDirectory();
		}

		public boolean isAccessible() {
			return exists();
		}

		public String getName() {
			return file.getName();
		}

		public URI getLocationURI() {
			return file.toURI();
		}

		/**
		 * Does nothing here, unlike Eclipse, where a refresh brings the workspace in line with
		 * changes on disk.
		 */
		public void refreshLocal(int depth, IProgressMonitor monitor) {
		}

		public IFolder getFolder(String name) {
			return new Resource(new File(file, name), false);
		}

		public void create(IProgressMonitor monitor) throws CoreException {
			file.mkdirs();
			try {
				FileWriter out = new FileWriter(new File(file, ".project"));
				out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<projectDescription>\n\t<name>"
						+ getName() + "</name>\n</projectDescription>\n");
				out.close();
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, PI_RESOURCES, e.getMessage(), e));
			}
		}

		/**
		 * Does nothing here, unlike Eclipse, where opening a closed project makes its contents
		 * accessible.
		 */
		public void open(IProgressMonitor monitor) {
		}

		public void create(boolean force, boolean local, IProgressMonitor monitor) throws CoreException {
			if (!file.mkdirs()) {
				throw new CoreException(new Status(IStatus.ERROR, PI_RESOURCES, file.getPath(), null));
			}
		}
	}
}

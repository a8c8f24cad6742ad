package com.ibm.mdm.setup.tooling.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.xpath.XPathAPI;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Creates workspace projects and folders, fills them from the file system and from archives, and
 * replaces the build path in the projects' classpaths.
 */
public class ProjectImportUtils {
	public final static String copyright = "Licensed Materials -- Property of IBM\n(c) Copyright IBM Corp. 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Answers the project of that name in the workspace, created when it does not exist, and
	 * opened.
	 */
	public IProject createProject(String name) throws CoreException {
		// getProject answers a handle whether or not the project exists, so existence has to be
		// checked before creating it.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists()) {
			project.create(null);
		}
		// Opened every time, so a project that exists but is closed can be used as well.
		project.open(null);
		return project;
	}

	/**
	 * Answers the folder of that name in the project, created when it does not exist.
	 */
	public IFolder createProjectFolder(IProject project, String name) throws CoreException {
		IFolder folder = project.getFolder(name);
		if (!folder.exists()) {
			// With force set, a directory already on disk that the workspace does not know yet is
			// accepted instead of failing.
			folder.create(true, true, null);
		}
		return folder;
	}

	/**
	 * Creates the project and copies the directory's whole tree into it, keeping relative paths.
	 */
	public void importDirectoryAsProject(File directory, String projectName) throws CoreException, IOException {
		IProject project = createProject(projectName);
		DevEnvSetupLogger.debug(MessageGetter.getMessage("importcode.current.directory", directory.getPath()));
		// The copy goes straight to disk and bypasses the workspace. The refresh after it is what
		// makes the new files visible as resources.
		copyDirectory(directory, new File(project.getLocationURI()), null);
		refresh(project);
	}

	/**
	 * Copies the tree under the directory into the folder, keeping relative paths.
	 */
	public void importDirectoryToProject(File directory, IFolder folder, IProject project) throws CoreException, IOException {
		importDirectoryToProject(directory, folder, project, null);
	}

	/**
	 * Copies the files under the directory whose names end with the extension (all of them when it
	 * is null) into the folder, keeping relative paths.
	 */
	public void importDirectoryToProject(File directory, IFolder folder, IProject project, String extension) throws CoreException, IOException {
		DevEnvSetupLogger.debug(MessageGetter.getMessage("importcode.current.directory", directory.getPath()));
		// A null extension copies every file. Any other value is matched as a case-sensitive
		// suffix of the file name.
		copyDirectory(directory, new File(folder.getLocationURI()), extension);
		refresh(project);
	}

	/**
	 * Extracts one entry of the archive into the destination folder and answers the extracted file.
	 */
	public File unzipFileFromArchive(String entryName, File archive, String destination) throws IOException {
		DevEnvSetupLogger.debug(MessageGetter.getMessage("importcode.extractjar", entryName));
		ZipFile zip = new ZipFile(archive);
		try {
			ZipEntry entry = zip.getEntry(entryName);
			if (entry == null) {
				throw new FileNotFoundException(MessageGetter.getMessage("general.import.nofile", archive + "!/" + entryName));
			}
			// An entry name may hold folders, such as "a/b.txt". copy creates the missing parents
			// under the destination.
			File target = new File(destination, entryName);
			copy(zip.getInputStream(entry), target);
			return target;
		} finally {
			// Closed on every path, including the missing-entry failure.
			zip.close();
		}
	}

	/**
	 * Extracts every entry of the archive under the destination and answers the destination folder.
	 */
	public File unzip(File archive, String destination) throws IOException {
		DevEnvSetupLogger.debug(MessageGetter.getMessage("importcode.extractjar", archive.getPath()));
		ZipFile zip = new ZipFile(archive);
		try {
			Enumeration entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				// Entry names are resolved relative to the destination. Parents of file entries
				// are made by copy, so archives without directory entries extract too.
				File target = new File(destination, entry.getName());
				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					copy(zip.getInputStream(entry), target);
				}
			}
		} finally {
			zip.close();
		}
		return new File(destination);
	}

	/**
	 * Points every library entry of the projects' classpaths that leads nowhere (an external jar
	 * left from another machine) at the jar of the same file name inside the workspace's projects.
	 * An entry with no such jar stays as it is.
	 */
	public static void fixClasspaths() throws Exception {
		DevEnvSetupLogger.info(MessageGetter.getMessage("fixclasspath.begin"));
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		File rootDirectory = new File(root.getLocationURI());
		IProject[] projects = root.getProjects();

		DevEnvSetupLogger.info(MessageGetter.getMessage("fixclasspath.gatherlibs"));
		HashMap libraries = new HashMap();
		for (int i = 0; i < projects.length; i++) {
			// The prefix "/" plus the project name gives workspace paths such as
			// "/Proj/lib/x.jar", the form written into the classpath.
			gatherLibraries(new File(projects[i].getLocationURI()), "/" + projects[i].getName(), libraries);
		}

		XPathUtil xmlUtil = new XPathUtil();
		for (int i = 0; i < projects.length; i++) {
			File projectDirectory = new File(projects[i].getLocationURI());
			File classpath = new File(projectDirectory, ".classpath");
			if (!classpath.exists()) {
				continue;
			}
			DevEnvSetupLogger.debug(MessageGetter.getMessage("fixclasspath.alteringproject", projects[i].getName()));
			Document document = xmlUtil.getDomDoc(classpath.getPath());
			// getDomDoc answers null when the file cannot be read. The whole run then stops rather
			// than skipping the project.
			if (document == null) {
				throw new IOException(MessageGetter.getMessage("fixclasspath.failed") + " " + classpath);
			}
			NodeList entries = XPathAPI.selectNodeList(document, "classpath/classpathentry[@kind='lib']");
			boolean changed = false;
			for (int j = 0; j < entries.getLength(); j++) {
				Element entry = (Element) entries.item(j);
				String path = entry.getAttribute("path");
				// The path is tried against the project, against the workspace root (for
				// "/Project/..." paths) and as it stands. If any of these exists, the entry stays.
				if (new File(projectDirectory, path).exists() || new File(rootDirectory, path).exists()
						|| new File(path).exists()) {
					continue;
				}
				// Splits on either separator, so paths from Windows or Unix work: "C:\libs\x.jar"
				// gives "x.jar". With no separator, -1 + 1 = 0 keeps the whole path.
				String name = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
				String library = (String) libraries.get(name);
				if (library != null) {
					entry.setAttribute("path", library);
					changed = true;
				}
			}
			// The file is written and the project refreshed only when at least one entry was
			// rewritten.
			if (changed) {
				xmlUtil.writeXML(document, classpath.getPath());
				refresh(projects[i]);
			}
		}
		DevEnvSetupLogger.info(MessageGetter.getMessage("fixclasspath.end"));
	}

	/**
	 * Records each jar under the directory by its file name, with its workspace path.
	 */
	private static void gatherLibraries(File directory, String workspacePath, HashMap libraries) {
		File[] files = directory.listFiles();
		// listFiles answers null for an unreadable directory or a non-directory. The loop then
		// does nothing.
		for (int i = 0; files != null && i < files.length; i++) {
			String path = workspacePath + "/" + files[i].getName();
			if (files[i].isDirectory()) {
				gatherLibraries(files[i], path, libraries);
			} else if (files[i].getName().endsWith(".jar") && !libraries.containsKey(files[i].getName())) {
				libraries.put(files[i].getName(), path);
			}
		}
	}

	/**
	 * Logs which project failed, then rethrows the same exception.
	 */
	private static void refresh(IProject project) throws CoreException {
		try {
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			DevEnvSetupLogger.error(MessageGetter.getMessage("importcode.refreshlocal.failed", project.getName()));
			throw e;
		}
	}

	private static void copyDirectory(File from, File to, String extension) throws IOException {
		File[] files = from.listFiles();
		for (int i = 0; i < files.length; i++) {
			File target = new File(to, files[i].getName());
			if (files[i].isDirectory()) {
				copyDirectory(files[i], target, extension);
			} else if (extension == null || files[i].getName().endsWith(extension)) {
				copy(new FileInputStream(files[i]), target);
			}
		}
	}

	private static void copy(InputStream in, File target) throws IOException {
		// Parents are created first, so nested archive entries and subdirectories can be written.
		target.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(target);
		try {
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} finally {
			// Closes the input too: callers hand over ownership of the stream.
			in.close();
			out.close();
		}
	}
}

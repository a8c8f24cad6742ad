package com.ibm.mdm.setup.tooling;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

import standin.IdeHost;

/**
 * An IDE home shared by every test (the logger is configured once per JVM) and a workspace of each
 * test's own, made as IdeHost makes them. Folders live under /tmp/mdm.* so that their paths pass
 * ConvenienceStore.truncateURI here (first dot within the first eight characters).
 */
public class IdeFixture {

	private static File ideHome;

	public final File base;
	public final File workspace;
	public final String buildFile;

	public IdeFixture() throws IOException {
		// The "mdm." prefix puts the first dot at the fourth character, as the class comment
		// requires.
		base = Files.createTempDirectory(Paths.get("/tmp"), "mdm.").toFile();
		workspace = new File(base, "workspace");
		// Created once per JVM and shared by every later fixture.
		if (ideHome == null) {
			ideHome = Files.createTempDirectory(Paths.get("/tmp"), "ide.").toFile();
		}
		// IdeHost.install answers the path of the build file it installed.
		buildFile = IdeHost.install(ideHome.getPath(), workspace.getPath());
	}

	public static File toolingHome() {
		return new File(ideHome, "plugins/MDMDevEnvTooling");
	}

	/** Runs a target of the plug-in's build file with Ant, the properties given as name, value pairs. */
	public void run(String target, String... properties) {
		Project project = new Project();
		project.init();
		// Names and values come in pairs; an odd count fails on the missing value. User properties
		// are set before the build file is read, so its own property tasks cannot override them.
		for (int i = 0; i < properties.length; i += 2) {
			project.setUserProperty(properties[i], properties[i + 1]);
		}
		ProjectHelper.configureProject(project, new File(buildFile));
		project.executeTarget(target);
	}

	public static File write(File file, String content) throws IOException {
		// Always UTF-8, whatever the platform's default.
		writeBytes(file, content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** A zip archive of the given entry names and contents. */
	public static byte[] zip(Object... entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(bytes);
		// Content is either bytes or a String, so archives can be nested, as in an ear holding
		// jars.
		for (int i = 0; i < entries.length; i += 2) {
			out.putNextEntry(new ZipEntry((String) entries[i]));
			Object content = entries[i + 1];
			out.write(content instanceof byte[] ? (byte[]) content : ((String) content).getBytes(StandardCharsets.UTF_8));
		}
		out.close();
		return bytes.toByteArray();
	}

	public static void writeBytes(File file, byte[] content) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
	}

	/**
	 * Puts an executable stand-in at the script's path that exits with the code and records its call
	 * as a line of the calls file: its name and arguments, each followed by '|'.
	 */
	public void standIn(File script, int exitCode) throws IOException {
		// printf repeats its format for each argument, ending each with '|', and echo ends the
		// line. For example call("x.bat", "a") matches "x.bat|a|".
		write(script, "#!/bin/sh\nprintf '%s|' \"$(basename \"$0\")\" \"$@\" >> " + new File(base, "calls")
				+ "\necho >> " + new File(base, "calls") + "\nexit " + exitCode + "\n");
		script.setExecutable(true);
	}

	/** The calls that the stand-ins recorded, in their order. */
	public List<String> calls() throws IOException {
		File calls = new File(base, "calls");
		return calls.exists() ? Files.readAllLines(calls.toPath()) : new ArrayList<String>();
	}

	/** A recorded call of the script with the arguments. */
	public static String call(String script, String... arguments) {
		StringBuilder call = new StringBuilder(script + "|");
		for (String argument : arguments) {
			call.append(argument).append('|');
		}
		return call.toString();
	}

	/** Collects what the setup logger logs from now on. */
	public static StringWriter captureLog() {
		StringWriter log = new StringWriter();
		// The appender is never removed, so it keeps collecting for the rest of the JVM.
		Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), log));
		return log;
	}

	/** Packs the plug-in's classes folder into a jar, as the build packs autotooling.jar. */
	public static File pluginJar(File to) throws Exception {
		ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(to));
		// The code source of IdeHost is the plug-in's classes folder. An empty prefix makes entry
		// names relative to it.
		jar(new File(IdeHost.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "", jar);
		jar.close();
		return to;
	}

	private static void jar(File folder, String prefix, ZipOutputStream jar) throws IOException {
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				jar(file, prefix + file.getName() + "/", jar);
			} else {
				jar.putNextEntry(new ZipEntry(prefix + file.getName()));
				jar.write(Files.readAllBytes(file.toPath()));
			}
		}
	}
}

package com.ibm.mdm.setup.tooling;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The README's start: the IDE stand-in runs importCode on a made distribution and workspace, and
 * installs the plug-in's jar into its tooling home.
 */
public class IdeHostStartTest {

	@Test
	public void importCodeRunsInTheIdeAndExitsZero() throws Exception {
		IdeFixture ide = new IdeFixture();
		File dist = ImportCodeTest.distribution(ide.base);
		File workspace = new File(ide.base, "ws");
		// Runs in a child JVM, as the README starts it. The -D option sets a system property of
		// that JVM.
		assertEquals(0, start(ide, workspace, System.getProperty("java.class.path"), "importCode", "-DDistributionUnzipLocation=" + dist));
		assertTrue(new File(workspace, "CustomerResources/properties/DWLCommon.properties").exists());
		assertTrue(new File(workspace, "ManagementAgent/scripts/runAgent.bat").exists());
		assertTrue(new File(workspace, ".metadata/.plugins/com.ibm.mdm.setup.tooling/build.xml").exists());

		// again, now that the workspace holds the plug-in's build file, with the plug-in in a jar as the build packs it
		File jar = IdeFixture.pluginJar(new File(ide.base, "autotooling.jar"));
		// Swaps the classes folder on the class path for the jar, so the plug-in's classes are
		// loaded only from the jar.
		String classPath = System.getProperty("java.class.path").replace(new File("target/classes").getAbsolutePath(), jar.getPath());
		assertEquals(0, start(ide, workspace, classPath, "restoreTools"));
		assertTrue(new File(ide.base, "ide.home/plugins/MDMDevEnvTooling/controller/startwas.bat").exists());
		assertArrayEquals(Files.readAllBytes(jar.toPath()),
				Files.readAllBytes(new File(ide.base, "ide.home/plugins/MDMDevEnvTooling/autotooling.jar").toPath()));
	}

	private static int start(IdeFixture ide, File workspace, String classPath, String target, String... properties) throws Exception {
		// The given properties are JVM options, so they go before the main class.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", classPath));
		command.addAll(Arrays.asList(properties));
		command.addAll(Arrays.asList("standin.IdeHost", new File(ide.base, "ide.home").getPath(), workspace.getPath(), target));
		// inheritIO shows the child's output; waitFor answers its exit code.
		return new ProcessBuilder(command).inheritIO().start().waitFor();
	}
}

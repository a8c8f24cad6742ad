package com.ibm.mdm.setup.tooling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The README's start: the IDE stand-in runs importCode on a made distribution and workspace.
 */
public class IdeHostStartTest {

	@Test
	public void importCodeRunsInTheIdeAndExitsZero() throws Exception {
		IdeFixture ide = new IdeFixture();
		File dist = ImportCodeTest.distribution(ide.base);
		File workspace = new File(ide.base, "ws");
		assertEquals(0, start(ide, workspace, "importCode", "-DDistributionUnzipLocation=" + dist));
		assertTrue(new File(workspace, "CustomerResources/properties/DWLCommon.properties").exists());
		assertTrue(new File(workspace, "ManagementAgent/scripts/runAgent.bat").exists());
		assertTrue(new File(workspace, ".metadata/.plugins/com.ibm.mdm.setup.tooling/build.xml").exists());

		// again, now that the workspace holds the plug-in's build file
		assertEquals(0, start(ide, workspace, "restoreTools"));
		assertTrue(new File(ide.base, "ide.home/plugins/MDMDevEnvTooling/controller/startwas.bat").exists());
	}

	private static int start(IdeFixture ide, File workspace, String target, String... properties) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path")));
		command.addAll(Arrays.asList(properties));
		command.addAll(Arrays.asList("standin.IdeHost", new File(ide.base, "ide.home").getPath(), workspace.getPath(), target));
		return new ProcessBuilder(command).inheritIO().start().waitFor();
	}
}

package com.ibm.mdm.setup.tooling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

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
		Process host = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-DDistributionUnzipLocation=" + dist, "standin.IdeHost",
				new File(ide.base, "ide.home").getPath(), workspace.getPath(), "importCode").inheritIO().start();
		assertEquals(0, host.waitFor());
		assertTrue(new File(workspace, "CustomerResources/properties/DWLCommon.properties").exists());
		assertTrue(new File(workspace, "ManagementAgent/scripts/runAgent.bat").exists());
		assertTrue(new File(workspace, ".metadata/.plugins/com.ibm.mdm.setup.tooling/build.xml").exists());
	}
}

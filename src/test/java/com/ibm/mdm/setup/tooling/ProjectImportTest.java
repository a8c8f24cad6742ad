/*
 * Checks three import steps against a temporary IDE: turning a distribution's IVT folder into a
 * workspace project, repointing dead library entries in a .classpath, and extracting one named
 * entry from an archive. Each test builds its input files on disk, runs the step, then checks the
 * files or log text it leaves.
 */
package com.ibm.mdm.setup.tooling;

import static com.ibm.mdm.setup.tooling.IdeFixture.read;
import static com.ibm.mdm.setup.tooling.IdeFixture.write;
import static com.ibm.mdm.setup.tooling.IdeFixture.writeBytes;
import static com.ibm.mdm.setup.tooling.IdeFixture.zip;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.ProjectImportUtils;

public class ProjectImportTest {

	/**
	 * JUnit Jupiter makes a new test instance for each method by default, so each test starts with
	 * its own fixture.
	 */
	private final IdeFixture ide;

	public ProjectImportTest() throws Exception {
		ide = new IdeFixture();
	}

	@Test
	public void importsTheInstallVerificationFolderAsItsProjectAndLogsWhenThereIsNone() throws Exception {
		File dist = new File(ide.base, "dist");
		write(new File(dist, "WCC/IVT/testCases/xml/party.xml"), "<party/>");
		// No IVTProjectName is given, so the project gets the name InstallVerification and the
		// WCC/IVT prefix is dropped: WCC/IVT/testCases/xml/party.xml lands as
		// InstallVerification/testCases/xml/party.xml.
		ide.run("importInstallVerification", "DistributionUnzipLocation", dist.getPath());
		assertTrue(new File(ide.workspace, "InstallVerification/.project").exists());
		assertTrue(new File(ide.workspace, "InstallVerification/testCases/xml/party.xml").exists());

		File empty = new File(ide.base, "empty");
		// The log is captured before the run so that the missing-folder message can be found;
		// empty is never created, so <empty>/WCC/IVT does not exist and no IVT2 project may
		// appear.
		StringWriter log = IdeFixture.captureLog();
		ide.run("importInstallVerification", "DistributionUnzipLocation", empty.getPath(), "IVTProjectName", "IVT2");
		assertTrue(log.toString().contains(MessageGetter.getMessage("importivt.nodir", empty.getPath() + "/WCC/IVT")));
		assertFalse(new File(ide.workspace, "IVT2").exists());
	}

	@Test
	public void pointsDeadLibraryEntriesAtTheWorkspaceJarOfTheSameName() throws Exception {
		write(new File(ide.workspace, "Lib/.project"), "<projectDescription/>");
		writeBytes(new File(ide.workspace, "Lib/lib/common.jar"), zip("a.txt", "a"));
		write(new File(ide.workspace, "App/.project"), "<projectDescription/>");
		writeBytes(new File(ide.workspace, "App/lib/local.jar"), zip("b.txt", "b"));
		// The four entries are a dead Windows path whose file name matches Lib's common.jar, a
		// dead path with no workspace match, a relative path, and a workspace path that already
		// resolves.
		File classpath = write(new File(ide.workspace, "App/.classpath"), "<classpath>"
				+ "<classpathentry kind=\"lib\" path=\"C:\\old\\machine\\common.jar\"/>"
				+ "<classpathentry kind=\"lib\" path=\"C:/old/machine/missing.jar\"/>"
				+ "<classpathentry kind=\"lib\" path=\"lib/local.jar\"/>"
				+ "<classpathentry kind=\"lib\" path=\"/Lib/lib/common.jar\"/></classpath>");

		ide.run("fixExternalClasspath", "WorkspaceLocation", ide.workspace.getPath());

		String fixed = read(classpath);
		// Only the dead entry with a jar of the same name in a workspace project is rewritten;
		// missing.jar and the live entries stay as written.
		assertFalse(fixed.contains("C:\\old\\machine\\common.jar"), fixed);
		assertTrue(fixed.contains("path=\"/Lib/lib/common.jar\""), fixed);
		assertTrue(fixed.contains("path=\"C:/old/machine/missing.jar\""), fixed);
		assertTrue(fixed.contains("path=\"lib/local.jar\""), fixed);
	}

	@Test
	public void anEntryMissingFromTheArchiveIsAnError() throws Exception {
		File ear = new File(ide.base, "MDM.ear");
		// The archive holds only properties.jar, so asking for DWLSchemas.jar must throw
		// FileNotFoundException naming the entry.
		writeBytes(ear, zip("properties.jar", "x"));
		try {
			new ProjectImportUtils().unzipFileFromArchive("DWLSchemas.jar", ear, new File(ide.base, "schemas").getPath());
			fail("extracted an entry that is not there");
		} catch (FileNotFoundException e) {
			assertTrue(e.getMessage().contains("DWLSchemas.jar"));
		}
	}
}

/*
 * Tests importCode, which copies a distribution into workspace projects and rewrites the installed
 * build file for the workspace's EJB projects, and the deployment targets that build file then
 * holds. distribution() builds a small unzipped distribution whose EAR is a zip of two nested
 * jars. The main test checks where the files land, then parses the rewritten build file and reads
 * the deleteDeploymentCode and prepareForDeployment targets, and finally runs prepareForDeployment
 * through AntTaskRunner. Projects are made only by writing their .project, .classpath and
 * descriptor files into the fixture's workspace.
 */
package com.ibm.mdm.setup.tooling;

import static com.ibm.mdm.setup.tooling.IdeFixture.write;
import static com.ibm.mdm.setup.tooling.IdeFixture.writeBytes;
import static com.ibm.mdm.setup.tooling.IdeFixture.zip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.mdm.setup.tooling.utils.AntTaskRunner;

public class ImportCodeTest {

	private final IdeFixture ide;

	public ImportCodeTest() throws Exception {
		ide = new IdeFixture();
	}

	/** A distribution as the installers leave it unzipped. */
	static File distribution(File base) throws Exception {
		// MDM.ear holds properties.jar, with a properties file and an empty manifest, and
		// DWLSchemas.jar, with one xsd and one dtd; both inner jars are zips built in memory and
		// nested as entry contents.
		File dist = new File(base, "dist");
		writeBytes(new File(dist, "WCC/installableApps/MDM.ear"), zip(
				"properties.jar", zip("properties/DWLCommon.properties", "a=b", "META-INF/MANIFEST.MF", ""),
				"DWLSchemas.jar", zip("schema/Party.xsd", "<xsd/>", "schema/Party.dtd", "<!ELEMENT a>")));
		write(new File(dist, "WCC/database/DB2/setup.sql"), "CREATE TABLE T (C INT);");
		write(new File(dist, "WCC/ManagementAgent/scripts/runAgent.bat"), "rem agent");
		write(new File(dist, "WCC/ManagementConsole/scripts/console.bat"), "rem console");
		return dist;
	}

	/**
	 * Writes only a minimal .project naming the project, which is enough for the build to treat
	 * the folder as a project.
	 */
	private void project(String name) throws Exception {
		write(new File(ide.workspace, name + "/.project"), "<projectDescription><name>" + name + "</name></projectDescription>");
	}

	@Test
	public void importsTheDistributionAndRewritesTheBuildForTheWorkspacesEJBProjects() throws Exception {
		project("MDMEAR");
		// The EAR project gets its three META-INF descriptors, each with a dummy root element.
		for (String file : new String[] { "application.xml", "ibm-application-bnd.xmi", "ibm-application-ext.xmi" }) {
			write(new File(ide.workspace, "MDMEAR/META-INF/" + file), "<a/>");
		}
		// AppEJB depends on ZedEJB, so ZedEJB must be deployed first
		ejbProject("AppEJB", "ZedEJB");
		ejbProject("ZedEJB", null);

		ide.run("importCode", "DistributionUnzipLocation", distribution(ide.base).getPath());

		File resources = new File(ide.workspace, "CustomerResources");
		assertTrue(new File(resources, ".project").exists());
		assertTrue(new File(resources, "properties/DWLCommon.properties").exists());
		// Schema files are split by type: the xsd goes under xsd/schema and the dtd under
		// dtd/schema, each folder holding only its one file.
		assertEquals(Arrays.asList("Party.xsd"), Arrays.asList(new File(resources, "xsd/schema").list()));
		assertEquals(Arrays.asList("Party.dtd"), Arrays.asList(new File(resources, "dtd/schema").list()));
		assertTrue(new File(resources, "logs").isDirectory());
		assertTrue(new File(ide.workspace, "MDMDatabase/DB2/setup.sql").exists());
		assertTrue(new File(ide.workspace, "ManagementAgent/scripts/runAgent.bat").exists());
		assertTrue(new File(ide.workspace, "ManagementConsole/scripts/console.bat").exists());

		Document build = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(ide.buildFile));
		Element delete = target(build, "deleteDeploymentCode");
		// Exactly one deleteDeploymentCode task, and one refresh per EJB project; the refresh
		// order is not checked, since both sides are sets.
		assertEquals(1, delete.getElementsByTagName("deleteDeploymentCode").getLength());
		assertEquals(new HashSet<String>(Arrays.asList("AppEJB", "ZedEJB")),
				new HashSet<String>(values(delete.getElementsByTagName("eclipse.refreshLocal"), "resource")));
		// Here the order is checked: the dependency ZedEJB must be deployed before AppEJB.
		assertEquals(Arrays.asList("ZedEJB", "AppEJB"),
				values(target(build, "prepareForDeployment").getElementsByTagName("ejbDeploy"), "EJBProject"));
		// Each property named EARProject must name MDMEAR; a build with no such property passes
		// this loop.
		NodeList properties = build.getElementsByTagName("property");
		for (int i = 0; i < properties.getLength(); i++) {
			Element property = (Element) properties.item(i);
			if (property.getAttribute("name").equals("EARProject")) {
				assertEquals("MDMEAR", property.getAttribute("value"));
			}
		}

		// The runner is started and joined as a thread; taskFinished is true only when the target
		// completed.
		AntTaskRunner runner = new AntTaskRunner("prepareForDeployment", ide.buildFile);
		runner.start();
		runner.join();
		assertTrue(runner.taskFinished());
	}

	/**
	 * The ejb-jar.xml under ejbModule marks the EJB project, and a src classpath entry with path
	 * "/ZedEJB" records the dependency.
	 */
	private void ejbProject(String name, String dependency) throws Exception {
		project(name);
		write(new File(ide.workspace, name + "/ejbModule/META-INF/ejb-jar.xml"), "<ejb-jar/>");
		if (dependency != null) {
			write(new File(ide.workspace, name + "/.classpath"),
					"<classpath>\n\t<classpathentry kind=\"src\" path=\"/" + dependency + "\"/>\n</classpath>\n");
		}
	}

	@Test
	public void projectsThatDependOnEachOtherAreEachDeployedOnce() throws Exception {
		ejbProject("AppEJB", "ZedEJB");
		// Two projects that depend on each other form a cycle; each must still appear exactly
		// once, which the set check and the count of 2 prove together.
		ejbProject("ZedEJB", "AppEJB");
		// The base folder serves as distribution location here, since only the rewritten build
		// file is checked.
		ide.run("importCode", "DistributionUnzipLocation", ide.base.getPath());
		Document build = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(ide.buildFile));
		List<String> deployed = values(target(build, "prepareForDeployment").getElementsByTagName("ejbDeploy"), "EJBProject");
		assertEquals(new HashSet<String>(Arrays.asList("AppEJB", "ZedEJB")), new HashSet<String>(deployed));
		assertEquals(2, deployed.size());
	}

	@Test
	public void aTargetThatFailsLeavesTheRunnerUnfinished() throws Exception {
		// edit fails on a file that is not there
		AntTaskRunner runner = new AntTaskRunner("edit", ide.buildFile);
		// Run with no properties, edit fails and the runner must report that it did not finish.
		runner.start();
		runner.join();
		assertFalse(runner.taskFinished());
	}

	@Test
	public void theDeploymentPlaceholdersRun() {
		ide.run("deleteDeploymentCode", "WorkspaceLocation", ide.workspace.getPath());
		ide.run("exportEAR", "EARExportFile", new File(ide.base, "MDM.ear").getPath());
	}

	/**
	 * Returns the first target with that name and fails the test when the build has none.
	 */
	private static Element target(Document build, String name) {
		NodeList targets = build.getElementsByTagName("target");
		for (int i = 0; i < targets.getLength(); i++) {
			if (((Element) targets.item(i)).getAttribute("name").equals(name)) {
				return (Element) targets.item(i);
			}
		}
		throw new AssertionError("no target " + name);
	}

	/**
	 * Collects the attribute in document order; an element without it contributes an empty string,
	 * as DOM getAttribute returns.
	 */
	private static List<String> values(NodeList elements, String attribute) {
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < elements.getLength(); i++) {
			values.add(((Element) elements.item(i)).getAttribute(attribute));
		}
		return values;
	}
}

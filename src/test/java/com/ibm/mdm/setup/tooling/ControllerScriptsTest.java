/*
 * Tests the Ant targets that run the controller scripts, each on a fresh IdeFixture whose
 * controller folder restoreTools has filled. A test swaps the script a target runs for a recording
 * script through ide.standIn, runs the target with ide.run, and compares ide.calls() with the
 * lines call(script, args...) builds, so both the argument order and the path spelling are
 * checked. runsScript then deletes the script and runs the target again, to check that the build
 * either stops with a message built from three resource keys or goes on.
 */
package com.ibm.mdm.setup.tooling;

import static com.ibm.mdm.setup.tooling.IdeFixture.call;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.ibm.mdm.setup.tooling.tasks.DeployEarTask;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;

/**
 * The tasks that run the controller scripts, each with the scripts restored into the tooling home
 * and the script it runs replaced by a stand-in.
 */
public class ControllerScriptsTest {

	/**
	 * Package path under src/main/resources where the registries and the registered source files
	 * live; resource() prefixes it.
	 */
	private static final String RESOURCES = "com/ibm/mdm/setup/tooling/resources/";

	/**
	 * Each test gets its own fixture, and so its own base folder and calls file, while the IDE
	 * home is the one IdeFixture keeps statically.
	 */
	private final IdeFixture ide;
	private final File controller;
	/**
	 * Parent of the tooling home, ideHome/plugins; several scripts get it as their last argument.
	 */
	private final String installerHome;
	private final String wasHome;
	/**
	 * The WAS home with every '/' turned to '\', so /tmp/mdm.x/was becomes \tmp\mdm.x\was;
	 * deploy.bat, initSanity.bat and startwas.bat expect this form, while backup_profile.bat and
	 * startAgent.bat get wasHome unchanged.
	 */
	private final String windowsWASHome;

	public ControllerScriptsTest() throws Exception {
		ide = new IdeFixture();
		// Runs before any script is replaced, so every test starts from the restored controller
		// folder.
		ide.run("restoreTools");
		controller = new File(IdeFixture.toolingHome(), "controller");
		installerHome = IdeFixture.toolingHome().getParent();
		File was = new File(ide.base, "was");
		// Created empty so that wasHome names a directory that exists.
		was.mkdirs();
		wasHome = was.getPath();
		windowsWASHome = wasHome.replace('/', '\\');
	}

	@Test
	public void restoresEveryRegisteredFileByteForByte() throws Exception {
		// The controller registry lists 11 files and the scripts registry 1, and each must be
		// restored with the same bytes.
		assertEquals(11, restored("controllers/controller.properties", "controller"));
		assertEquals(1, restored("scripts/scripts.properties", "scripts"));
	}

	/**
	 * Loads the registry, takes the folder in front of its first '/' as the source folder and each
	 * value as a file name, so a value v of controllers/controller.properties is compared with
	 * controllers/v in the resources and controller/v in the tooling home. Returns the number of
	 * entries.
	 */
	private int restored(String registry, String folder) throws IOException {
		Properties files = new Properties();
		files.load(new FileInputStream(resource(registry)));
		for (Object file : files.values()) {
			String source = registry.substring(0, registry.indexOf('/') + 1) + file;
			assertArrayEquals(Files.readAllBytes(resource(source).toPath()),
					Files.readAllBytes(new File(IdeFixture.toolingHome(), folder + "/" + file).toPath()), source);
		}
		return files.size();
	}

	/**
	 * Runs the target with the script replaced by a stand-in, and again with the script removed;
	 * without a failure message the build must go on.
	 */
	private void runsScript(String script, String target, String failure, List<String> calls, String... properties)
			throws Exception {
		File file = new File(controller, script);
		ide.standIn(file, 0);
		ide.run(target, properties);
		// The whole list must match, so the script must run exactly once, with exactly these
		// arguments in this order.
		assertEquals(calls, ide.calls());

		// Without the script, nothing is recorded on the second run; what matters is whether the
		// build stops.
		file.delete();
		try {
			ide.run(target, properties);
			if (failure != null) {
				// fail throws an AssertionError, not a BuildException, so the catch below does not
				// swallow it.
				fail("the build went on without " + script);
			}
		} catch (BuildException e) {
			// The message must be exact: the fatal.error text, the target's own failure text and
			// anttask.terminated, joined by single spaces.
			assertEquals(MessageGetter.getMessage("fatal.error") + " " + MessageGetter.getMessage(failure) + " "
					+ MessageGetter.getMessage("anttask.terminated"), e.getMessage());
		}
	}

	@Test
	public void backupProfile() throws Exception {
		String backup = new File(ide.base, "backup").getPath();
		// backup_profile.bat gets the WAS home with forward slashes, then profile, backup
		// location, "true" and the installer home.
		runsScript("backup_profile.bat", "backupProfile", "anttask.backupprofile.failed",
				Arrays.asList(call("backup_profile.bat", wasHome, "AppSrv01", backup, "true", installerHome)),
				"WASHome", wasHome, "ProfileName", "AppSrv01", "ProfileBackupLocation", backup);
	}

	@Test
	@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	public void aScriptThatFillsItsErrorStreamDoesNotStallTheTask() throws Exception {
		// Written directly rather than through standIn, so no call is recorded; the test passes as
		// long as the run returns without an exception.
		File script = IdeFixture.write(new File(controller, "backup_profile.bat"),
				"#!/bin/sh\nyes error | head -c 300000 >&2\necho done\n");
		script.setExecutable(true);
		ide.run("backupProfile", "WASHome", wasHome, "ProfileName", "AppSrv01", "ProfileBackupLocation", ide.base.getPath());
	}

	@Test
	public void deployEar() throws Exception {
		String ear = new File(ide.base, "MDM.ear").getPath();
		// deploy.bat takes profile, cell and node first and the EAR path last, after the
		// Windows-style WAS home, "true" and the installer home.
		runsScript("deploy.bat", "deployEar", "anttask.deployear.failed",
				Arrays.asList(call("deploy.bat", "AppSrv01", "Cell01", "Node01", windowsWASHome, "true", installerHome, ear)),
				"WASHome", wasHome, "ProfileName", "AppSrv01", "CellName", "Cell01", "NodeName", "Node01", "EARExportFile", ear);

		// A task built outside any Ant project, with only the profile set and no WAS home, must
		// still fail, and its message must contain the deploy failure text.
		DeployEarTask task = new DeployEarTask();
		task.setProfileName("AppSrv01");
		try {
			task.execute();
			fail("deployed without a WAS home");
		} catch (BuildException e) {
			assertTrue(e.getMessage().contains(MessageGetter.getMessage("anttask.deployear.failed")), e.getMessage());
		}
	}

	@Test
	public void runSanity() throws Exception {
		// initSanity.bat gets the Windows-style WAS home first and the XMLTool value passed
		// through unchanged.
		runsScript("initSanity.bat", "runSanity", "anttask.runtests.failed",
				Arrays.asList(call("initSanity.bat", windowsWASHome, "AppSrv01", "sendXML.bat")),
				"WASHome", wasHome, "ProfileName", "AppSrv01", "XMLTool", "sendXML.bat");
	}

	@Test
	public void runExternalToolsClientStartsTheServerAndGoesOnWithoutIt() throws Exception {
		// With no failure key, the build must go on when startwas.bat is missing.
		runsScript("startwas.bat", "runExternalToolsClient", null,
				Arrays.asList(call("startwas.bat", "AppSrv01", windowsWASHome)),
				"WASHome", wasHome, "ProfileName", "AppSrv01");
	}

	/**
	 * Shared by the two deployment tests; the expected calls show how some of these values reach
	 * the scripts in altered form.
	 */
	private String[] deploymentProperties() {
		return new String[] { "WASHome", wasHome, "ProfileName", "AppSrv01", "DatabaseHome", "/opt/db2/SQLLIB/java",
				"WorkspaceLocation", ide.workspace.getPath(), "WASHostName", "localhost", "Port", "8880", "AppName", "MDM",
				"AppVersion", "8.0", "DeploymentName", "MDMDeploy", "EARExportFile", new File(ide.base, "MDM.ear").getPath() };
	}

	@Test
	public void runExternalToolStartsTheServerAndAgentThenDeploysTheConfiguration() throws Exception {
		// All three scripts must be replaced, since the target runs them one after another.
		for (String script : new String[] { "startwas.bat", "startAgent.bat", "deployWCCConfiguration.bat" }) {
			ide.standIn(new File(controller, script), 0);
		}
		ide.run("runExternalTool", deploymentProperties());
		String ws = ide.workspace.getPath();
		// Worked from deploymentProperties: DatabaseHome /opt/db2/SQLLIB/java arrives as
		// /opt/db2/SQLLIB, AppName MDM arrives wrapped in double quotes, startAgent.bat and
		// deployWCCConfiguration.bat get wasHome with forward slashes while startwas.bat gets the
		// Windows form, and only the configuration deploy gets the EAR path and a trailing "true".
		assertEquals(Arrays.asList(call("startwas.bat", "AppSrv01", windowsWASHome),
				call("startAgent.bat", ws, wasHome, "AppSrv01", "localhost", "8880", "\"MDM\"", "8.0", "MDMDeploy",
						"/opt/db2/SQLLIB", installerHome),
				call("deployWCCConfiguration.bat", ws, wasHome, "AppSrv01", "localhost", "8880", "\"MDM\"", "8.0",
						"MDMDeploy", "/opt/db2/SQLLIB", new File(ide.base, "MDM.ear").getPath(), installerHome, "true")),
				ide.calls());
	}

	@Test
	public void runExternalToolCoreRestartsTheAgentAndRedeploysTheConfiguration() throws Exception {
		ide.standIn(new File(controller, "startwas.bat"), 0);
		// runAgent.bat and console.bat are taken from the workspace's ManagementAgent and
		// ManagementConsole projects, not from the controller folder.
		ide.standIn(new File(ide.workspace, "ManagementAgent/scripts/runAgent.bat"), 0);
		ide.standIn(new File(ide.workspace, "ManagementConsole/scripts/console.bat"), 0);
		ide.run("runExternalToolCore", deploymentProperties());
		String jacl = ide.workspace.getPath() + "/ManagementConsole/bin/jacl/";
		// The order is checked: start the server, stop and start the agent, undeploy with the
		// quoted application name, deploy with the deployment name and EAR path, then stop the
		// agent once more.
		assertEquals(Arrays.asList(call("startwas.bat", "AppSrv01", windowsWASHome), call("runAgent.bat", "stop"),
				call("runAgent.bat", "start"),
				call("console.bat", "-file", jacl + "undeployAppConfig.jacl", "\"MDM\"", "8.0", "MDMDeploy"),
				call("console.bat", "-file", jacl + "deployAppConfig.jacl", "MDMDeploy", new File(ide.base, "MDM.ear").getPath()),
				call("runAgent.bat", "stop")), ide.calls());
	}

	@Test
	public void configWASStartsTheConfigurationInTheServersJVM() throws Exception {
		// Puts a java executable copied from the stubs folder under WASHome, and the plug-in
		// classes packed as autotooling.jar in the tooling home, so the target finds both.
		File java = new File(wasHome, "java/jre/bin/java.exe");
		IdeFixture.writeBytes(java, Files.readAllBytes(new File("stubs/was/java/jre/bin/java.exe").toPath()));
		java.setExecutable(true);
		IdeFixture.pluginJar(new File(IdeFixture.toolingHome(), "autotooling.jar"));
		ide.standIn(new File(controller, "was_setup_py.bat"), 0);
		File log = new File(IdeFixture.toolingHome(), "TestEnvSetupLog.log");
		// Deleted first so that the existence check at the end proves this run wrote the log.
		log.delete();

		ide.run("configWAS", "DatabaseUser", "db2admin", "DatabasePassword", "secret", "DatabaseName", "MDMDB",
				"DatabaseHome", "/opt/db2/SQLLIB/java", "WorkspaceLocation", ide.workspace.getPath(), "DriverType", "4",
				"ProfileName", "AppSrv01", "CellName", "Cell01", "NodeName", "Node01", "WASHome", wasHome,
				"MachineName", "devhost");

		// ConfigWASStarter does not wait for the script
		for (int i = 0; i < 100 && ide.calls().isEmpty(); i++) {
			// Polls at most 100 times every 100 ms, about ten seconds, and stops as soon as a call
			// is recorded.
			Thread.sleep(100);
		}
		// The script gets the database password as given and three resource texts for its title,
		// success and failure.
		assertEquals(Arrays.asList(call("was_setup_py.bat", "db2admin", "secret", "MDMDB", "/opt/db2/SQLLIB/java",
				ide.workspace.getPath(), "4", "AppSrv01", "Cell01", "Node01", wasHome, "devhost", "true", installerHome,
				MessageGetter.getMessage("configwas.title"), MessageGetter.getMessage("configwas.succeeded"),
				MessageGetter.getMessage("configwas.failed"))), ide.calls());
		assertTrue(log.exists());
		// The log must be the tooling home's TestEnvSetupLog.log, not a file named
		// MDMDevEnvToolingTestEnvSetupLog.log in the installer home.
		assertFalse(new File(installerHome, "MDMDevEnvToolingTestEnvSetupLog.log").exists());
	}

	@Test
	public void theDatabaseTasksStopWhenTheirSetupFilesAreMissing() throws Exception {
		try {
			// The workspace holds no database setup folders here, so createDB must stop with a
			// message that begins with the createdb.nofolders text.
			ide.run("createDB", "WorkspaceLocation", ide.workspace.getPath(), "WASHome", wasHome);
			fail("createDB went on without setupNTdb.bat");
		} catch (BuildException e) {
			assertTrue(e.getMessage().startsWith(MessageGetter.getMessage("createdb.nofolders")), e.getMessage());
		}
		File setup = new File(controller, "cs_setupNTdb.bat");
		// Removing the restored client setup script makes createDBClient fail, with a message
		// ending in that script's full path.
		setup.delete();
		try {
			ide.run("createDBClient", "WorkspaceLocation", ide.workspace.getPath(), "DatabaseName", "MDMDB",
					"DatabaseUser", "db2admin", "DatabasePassword", "secret");
			fail("createDBClient went on without cs_setupNTdb.bat");
		} catch (BuildException e) {
			assertEquals(MessageGetter.getMessage("fatal.error") + " " + MessageGetter.getMessage("createdb.nofiles") + " "
					+ setup.getPath(), e.getMessage());
		}
	}

	/**
	 * Relative to the working directory, so the test must run from the project's root.
	 */
	private static File resource(String name) {
		return new File("src/main/resources/" + RESOURCES + name);
	}

}

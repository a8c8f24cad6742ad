/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: plays the IDE with
 * the plug-in installed, and runs one target of the plug-in's build file as a cheat sheet would.
 *
 * Usage: IdeHost <ide home> <workspace> <target>; Ant properties come from -D options.
 * The IDE's JVM lives in <ide home>\jdk\jre\bin, the plug-in's tooling home is
 * <ide home>/plugins/MDMDevEnvTooling, and its state location is
 * <workspace>/.metadata/.plugins/com.ibm.mdm.setup.tooling. Exits 0 when the target finished.
 */
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import com.ibm.mdm.setup.tooling.utils.AntTaskRunner;
import com.ibm.mdm.setup.tooling.utils.DevEnvSetupLogger;
import com.ibm.mdm.setup.tooling.utils.InitAutomationTool;

public class IdeHost {

	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("Usage: IdeHost <ide home> <workspace> <target>");
			System.exit(2);
		}
		AntTaskRunner runner = new AntTaskRunner(args[2], install(args[0], args[1]));
		runner.start();
		runner.join();
		System.exit(runner.taskFinished() ? 0 : 1);
	}

	/**
	 * Installs the plug-in into the IDE home for the workspace, as the IDE does when it loads it,
	 * and answers the path of the plug-in's build file.
	 */
	public static String install(String ideHome, String workspace) throws IOException {
		System.setProperty("sun.boot.library.path", new File(ideHome).getAbsolutePath() + "\\jdk\\jre\\bin");
		System.setProperty("osgi.instance.area", new File(workspace).getAbsolutePath());
		File stateLocation = new File(workspace, ".metadata/.plugins/com.ibm.mdm.setup.tooling").getAbsoluteFile();
		stateLocation.mkdirs();
		File toolingHome = new File(ideHome, "plugins/MDMDevEnvTooling");
		toolingHome.mkdirs();
		Properties properties = new Properties();
		properties.setProperty("PluginPath", stateLocation.getPath());
		URL pluginLocation = InitAutomationTool.class.getProtectionDomain().getCodeSource().getLocation();
		properties.setProperty("PluginURI", pluginLocation.toString());
		FileOutputStream out = new FileOutputStream(new File(toolingHome, "mdmplugin.properties"));
		properties.store(out, null);
		out.close();
		// the plug-in's own jar goes into its tooling home, where configWAS runs it
		File pluginJar = new File(pluginLocation.getPath());
		if (pluginJar.isFile()) {
			new InitAutomationTool().copyExternalFiles(pluginJar.getPath(), new File(toolingHome, "autotooling.jar").getPath());
		}
		// the IDE loads the plug-in, and so starts its logger, before any target runs
		DevEnvSetupLogger.debug("Plug-in state location: " + stateLocation);
		File buildFile = new File(stateLocation, "build.xml");
		if (!buildFile.exists()) {
			new InitAutomationTool().copyResources("com/ibm/mdm/setup/tooling/resources/build.xml", "build.xml");
		}
		return buildFile.getPath();
	}
}

/*
 * Checks that each WASHome lookup answers null or false once the plug-in properties file is gone
 * from the tooling home.
 */
package com.ibm.mdm.setup.tooling;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.ibm.mdm.setup.tooling.utils.WASHome;

public class WASHomeTest {

	@Test
	public void withoutThePluginPropertiesThePluginIsNotLocated() throws Exception {
		new IdeFixture();
		new File(IdeFixture.toolingHome(), "mdmplugin.properties").delete();
		try {
			assertNull(WASHome.getPluginLocation());
			assertNull(WASHome.getPluginURI());
			assertNull(WASHome.getWorkspaceLocation());
			assertFalse(WASHome.isExternal());
		} finally {
			// Building the fixture again restores what the deletion removed, so later tests find
			// it.
			new IdeFixture();
		}
	}
}

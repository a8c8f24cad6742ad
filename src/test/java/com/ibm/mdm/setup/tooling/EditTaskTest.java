/*
 * Tests the edit target, which rewrites one file named by FilePath and FileName using KeyName,
 * TemplateValue and ReplacementValue. Each test writes its input in UTF-8 under base/conf, runs
 * the target through the fixture and reads the file back or parses it. For the two XML files
 * checked here the key is "none" with empty values, and the changes come from the file's name and
 * content, not from the arguments.
 */
package com.ibm.mdm.setup.tooling;

import static com.ibm.mdm.setup.tooling.IdeFixture.read;
import static com.ibm.mdm.setup.tooling.IdeFixture.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.tools.ant.BuildException;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.mdm.setup.tooling.utils.MessageGetter;

public class EditTaskTest {

	private final IdeFixture ide;
	private final File dir;

	public EditTaskTest() throws Exception {
		ide = new IdeFixture();
		dir = new File(ide.base, "conf");
	}

	/**
	 * FilePath is passed with a trailing '/' and the file name separately.
	 */
	private void edit(String fileName, String keyName, String templateValue, String replacementValue) {
		ide.run("edit", "FileName", fileName, "FilePath", dir.getPath() + "/", "KeyName", keyName,
				"TemplateValue", templateValue, "ReplacementValue", replacementValue);
	}

	@Test
	public void editsTheTemplateInAKeysValueAShellLineByKeyAndEveryLineWithoutKey() throws Exception {
		File properties = write(new File(dir, "db.properties"),
				"# database\ndb.url=jdbc:db2://<HOST>:50000/<DB_NAME>\ndb.name=<DB_NAME>\n");
		// Only the db.url line changes, and only <DB_NAME> inside it: <HOST> and the db.name line,
		// which holds the same template, stay as they are.
		edit("db.properties", "db.url", "DB_NAME", "MDMDB");
		assertEquals("# database\ndb.url=jdbc:db2://<HOST>:50000/MDMDB\ndb.name=<DB_NAME>\n", read(properties));

		File script = write(new File(dir, "env.sh"), "DB2_HOME=/old/sqllib\nexport DB2_HOME\n");
		// With the key and the template both DB2_HOME, the whole value after '=' is replaced,
		// /old/sqllib becoming /opt/db2, and the export line, which has no '=', is left alone.
		edit("env.sh", "DB2_HOME", "DB2_HOME", "/opt/db2");
		assertEquals("DB2_HOME=/opt/db2\nexport DB2_HOME\n", read(script));

		File batch = write(new File(dir, "setup.bat"), "set DB=<DB_NAME>\ndb2 connect to <DB_NAME>\n");
		// An empty key replaces the template on every line, here both occurrences of <DB_NAME>.
		edit("setup.bat", "", "DB_NAME", "MDMDB");
		assertEquals("set DB=MDMDB\ndb2 connect to MDMDB\n", read(batch));
	}

	@Test
	public void setsTheDatabaseTypeAndMovesObjectGridComponentsToGeneric() throws Exception {
		File dwlConfig = write(new File(dir, "dwl-config.xml"),
				"<IBM><Owner>Müller</Owner><DWLCommonServices><DataBase type=\"oracle\"/></DWLCommonServices></IBM>");
		// The database type becomes db2 whatever it was before, here oracle.
		edit("dwl-config.xml", "none", "", "");
		assertEquals("db2", element(dwlConfig, "DataBase").getAttribute("type"));
		// in the encoding that the file declares, whatever the platform's
		assertTrue(read(dwlConfig).contains("<Owner>Müller</Owner>"), read(dwlConfig));

		File cache = write(new File(dir, "cacheProperties.xml"), "<cacheProperties><caches>"
				+ "<cache name=\"party\" isGeneric=\"false\"/></caches><Components>"
				+ "<CacheComponent name=\"ObjectGrid\"><MDMComponent>Party</MDMComponent></CacheComponent>"
				+ "<CacheComponent name=\"Generic\"/></Components></cacheProperties>");
		// The cache's isGeneric turns from false to true, and the one MDMComponent leaves the
		// ObjectGrid component for the Generic one.
		edit("cacheProperties.xml", "none", "", "");
		assertEquals("true", element(cache, "cache").getAttribute("isGeneric"));
		Element component = element(cache, "MDMComponent");
		assertEquals("Party", component.getTextContent());
		assertEquals("Generic", ((Element) component.getParentNode()).getAttribute("name"));
	}

	@Test
	public void aMissingFileFailsTheBuild() {
		try {
			edit("absent.properties", "k", "V", "v");
			fail("the build went on");
		} catch (BuildException e) {
			assertTrue(e.getMessage().contains(MessageGetter.getMessage("anttask.editfile.error.nofile")));
		}
	}

	/**
	 * Requires exactly one element with the tag, so a component copied instead of moved, or a
	 * duplicated DataBase, fails here.
	 */
	private static Element element(File xml, String tag) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
		assertEquals(1, document.getElementsByTagName(tag).getLength());
		return (Element) document.getElementsByTagName(tag).item(0);
	}
}

/*
 * Runs the ReplaceInFile command-line tool on temporary SQL files and compares what it prints:
 * repeated -e expressions, one bare expression, a mixed form that gives usage text, and keys
 * matched literally.
 */
package com.ibm.mdm.setup.tooling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import com.ibm.mdm.setup.tooling.utils.ReplaceInFile;

public class ReplaceInFileTest {

	/**
	 * Swaps System.out for a buffer and restores it in finally, so an exception from the tool
	 * cannot leave later output captured.
	 */
	private static String main(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ReplaceInFile.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void appliesEachExpressionToTheFileAndPrintsIt() throws Exception {
		File sql = IdeFixture.write(File.createTempFile("replace", ".sql"), "CONNECT TO <DBNAME> USER <DBUSER>; -- <DBNAME>");
		String line = System.getProperty("line.separator");
		assertEquals("CONNECT TO MDMDB USER db2admin; -- MDMDB" + line,
				main("-e", "s/<DBNAME>/MDMDB/g", "-e", "s/<DBUSER>/db2admin/g", sql.getPath()));
		// With one bare expression only <DBUSER> changes; <DBNAME> is still there, so the first
		// run printed the result without rewriting the file.
		assertEquals("CONNECT TO <DBNAME> USER db2admin; -- <DBNAME>" + line, main("s/<DBUSER>/db2admin/g", sql.getPath()));

		String usage = main("s/<DBNAME>/MDMDB/g", "-e", "s/<DBUSER>/db2admin/g", sql.getPath());
		assertTrue(usage.startsWith("Usage: ReplaceInFile"), usage);
	}

	@Test
	public void aKeyMatchesOnlyItselfAndTheRestOfTheFileIsKept() throws Exception {
		File sql = IdeFixture.write(File.createTempFile("replace", ".sql"), "SET <A.B>; SET <AxB>; END");
		// The dot in <A.B> matches only itself, so <AxB> is kept as written.
		assertEquals("SET v; SET <AxB>; END" + System.getProperty("line.separator"), main("s/<A.B>/v/g", sql.getPath()));
	}
}

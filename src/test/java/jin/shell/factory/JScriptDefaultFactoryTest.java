/*
 * Tests how the default factory reads a properties command file from WD and CF. Numeric keys
 * become Integers, other names are upper-cased, and file entries take the place of built-in keys.
 * The add method either returns an existing key or registers a new one.
 */
package jin.shell.factory;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jin.shell.GetParameters;
import jin.shell.compile.CompileV17;

class JScriptDefaultFactoryTest {
	private static final String COMPILE = "jin.shell.compile.CompileV17";

	@TempDir
	Path dir;
	JScriptDefaultFactory factory;

	@BeforeEach
	void commandFile() throws Exception {
		// 05 checks that a leading zero still gives Integer 5, build checks upper-casing, and -3
		// checks a file entry on a built-in key.
		Files.writeString(dir.resolve("scripts.properties"), "05=" + COMPILE + "\nbuild=" + COMPILE + "\n-3=" + COMPILE + "\n");
		factory = new JScriptDefaultFactory(GetParameters.getParameters(new String[] {"WD=" + dir, "CF=scripts.properties"}));
	}

	@Test
	void commandFileEntriesAreRegistered() throws Exception {
		JScriptLocator locator = factory.getJScript();
		assertTrue(locator.containsKey(5));
		assertInstanceOf(CompileV17.class, factory.getInstance(locator.get(5)));
		assertTrue(locator.containsKey("BUILD"));
		assertFalse(locator.containsKey("build"));
		assertInstanceOf(CompileV17.class, factory.getInstance(locator.get("BUILD")));
		// The file's -3 replaces the built-in CompileV3, which this code does not hold.
		assertInstanceOf(CompileV17.class, factory.getInstance(locator.get(-3)));
	}

	@Test
	void addFindsARegisteredClassElseGivesANewKey() {
		// jin.shell.Source is already under -1, so add returns that key without growing the
		// registry; an unknown class gets size + 1.
		assertEquals(-1, factory.add("jin.shell.Source"));
		int size = countKeys();
		assertEquals(size + 1, factory.add("some.NewScript"));
		assertEquals(size + 1, countKeys());
	}

	private int countKeys() {
		int n = 0;
		for(java.util.Enumeration e = factory.keys(); e.hasMoreElements(); e.nextElement()) n++;
		return n;
	}
}

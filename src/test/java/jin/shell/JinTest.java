/*
 * End-to-end tests of the launcher. They generate, compile and run a script from a command file,
 * look up scripts listed in a properties file by name or number, and report an unknown name. Runs
 * share state only through files in the temporary directory and the test class path.
 */
package jin.shell;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JinTest {
	@TempDir
	Path dir;

	@Test
	void commandFileBecomesAScriptThatCompilesAndRunsByClassName() throws Exception {
		// The command file holds a comment line, a blank line that must be skipped, and a quoted
		// argument that Source must escape.
		Files.writeString(dir.resolve("JinTestScript.cmd"), "# makes two files\necho one > " + dir.resolve("one.txt") + "\n\necho \"two\" > " + dir.resolve("two.txt") + "\n");
		Jin.main(new String[] {"SN=-1", "CF=JinTestScript.cmd", "WD=" + dir});
		assertTrue(Files.readString(dir.resolve("JinTestScript.java")).contains("// makes two files"));

		// Into the test classes, which are on the class path, so that LR mode can load it.
		Path classes = Path.of(JinTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// SN=-17 compiles the file named in $CN into the directory CD, as the class-file assertion
		// checks.
		Jin.main(new String[] {"SN=-17", "$CN=" + dir.resolve("JinTestScript.java"), "CD=" + classes});
		assertTrue(Files.exists(classes.resolve("JinTestScript.class")));

		// With LR, Jin gets the key for the name from factory.add and runs that class, which
		// executes both echo lines.
		Jin.main(new String[] {"LR", "SN=JinTestScript"});
		assertEquals("one", Files.readString(dir.resolve("one.txt")).trim());
		assertEquals("two", Files.readString(dir.resolve("two.txt")).trim());
	}

	@Test
	void propertiesCommandFileRunsScriptsByNameAndNumber() throws Exception {
		Files.writeString(dir.resolve("scripts.properties"), "compile=jin.shell.compile.CompileV17\n7=jin.shell.compile.CompileV17\n");
		Files.writeString(dir.resolve("A.java"), "class A { }");
		Files.writeString(dir.resolve("B.java"), "class B { }");
		// The file maps both a name and a number to the compiler, so each call compiles the file
		// in its own $CN.
		Jin.main(new String[] {"CF=scripts.properties", "WD=" + dir, "SN=compile", "$CN=" + dir.resolve("A.java"), "CD=" + dir});
		Jin.main(new String[] {"CF=scripts.properties", "WD=" + dir, "SN=7", "$CN=" + dir.resolve("B.java"), "CD=" + dir});
		assertTrue(Files.exists(dir.resolve("A.class")));
		assertTrue(Files.exists(dir.resolve("B.class")));
	}

	@Test
	void unknownScriptNameIsReportedAndNothingRuns() throws Exception {
		Files.writeString(dir.resolve("A.java"), "class A { }");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			// The lookup fails before any script runs, so A.java stays uncompiled.
			Jin.main(new String[] {"SN=nothing", "$CN=" + dir.resolve("A.java"), "CD=" + dir});
		} finally {
			System.setErr(old);
		}
		assertTrue(err.toString().contains("SN=nothing"));
		assertFalse(Files.exists(dir.resolve("A.class")));
	}
}

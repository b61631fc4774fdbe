/*
 * Runs the compiler script directly, with parameters built the same way as command-line ones. It
 * checks that $OK holds the exit code as a string and that a class file appears in CD only when
 * compilation succeeds.
 */
package jin.shell.compile;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jin.shell.GetParameters;

class CompileV17Test {
	@TempDir
	Path dir;

	private Hashtable compile(String name, String code) throws Exception {
		Path file = Files.writeString(dir.resolve(name + ".java"), code);
		Hashtable ht = GetParameters.getParameters(new String[] {"$CN=" + file, "CD=" + dir.resolve("out")});
		new CompileV17().program(ht);
		return ht;
	}

	@Test
	void goodFileGivesItsClassAndBrokenOneAnExitCode() throws Exception {
		assertEquals("0", compile("Good", "public class Good { }").get("$OK"));
		assertTrue(Files.exists(dir.resolve("out/Good.class")));

		// A syntax error gives a nonzero code and writes no class file.
		assertNotEquals("0", compile("Broken", "public class Broken { int x = }").get("$OK"));
		assertFalse(Files.exists(dir.resolve("out/Broken.class")));
	}
}

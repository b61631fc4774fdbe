/*
 * Checks the interpreter choice by faking os.name and reading the static runtimeParameters. The
 * finally block restores the real property and builds a new Shell, so later tests see the real
 * interpreter.
 */
package jin.shell;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ShellTest {
	private String interpreterOn(String os) {
		String real = System.getProperty("os.name");
		System.setProperty("os.name", os);
		try {
			new Shell();
			return Data.runtimeParameters[0] + " " + Data.runtimeParameters[1];
		} finally {
			System.setProperty("os.name", real);
			new Shell();
		}
	}

	@Test
	void interpreterFollowsTheOperatingSystem() {
		assertEquals("cmd /C", interpreterOn("Windows 10"));
		assertEquals("command /C", interpreterOn("Windows 95"));
		assertEquals("sh -c", interpreterOn("Linux"));
	}
}

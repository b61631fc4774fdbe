/*
 * Picks the command interpreter and its switch from os.name at construction, then runs each
 * command line through that interpreter and waits for it to finish.
 */
package jin.shell;

import java.util.Arrays;

/**
 * The base class of generated scripts: runs command lines through the platform's command interpreter.
 */
public class Shell extends Data {
	public Shell() {
		String os = System.getProperty(osnameproperty);
		if(Arrays.asList(osnt, os2000, osXP, os2003, os2005, osVista, os7, os8, os10).contains(os)) {
			runtimeParameters[0] = ntcommand;
			runtimeParameters[1] = windowscommandswitch;
		} else if(os.startsWith(windows)) {
			runtimeParameters[0] = windowscommand;
			runtimeParameters[1] = windowscommandswitch;
		} else {
			runtimeParameters[0] = unixcommand;
			runtimeParameters[1] = unixcommandswitch;
		}
	}

	/**
	 * Runs command with its output and errors on the console, and returns its exit code.
	 */
	public int execute(String command) throws Exception {
		// runtimeParameters is static shared state, so each call overwrites the command slot, and
		// the interpreter set by the last Shell built applies to all.
		runtimeParameters[2] = command;
		return new ProcessBuilder(runtimeParameters).inheritIO().start().waitFor();
	}
}

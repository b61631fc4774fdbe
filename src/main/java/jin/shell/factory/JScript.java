/*
 * Common contract for built-in and generated scripts, which Jin runs through program.
 */
package jin.shell.factory;

import java.util.Hashtable;

/**
 * A script reads its parameters from ht and leaves its results there.
 */
public interface JScript {
	public void program(Hashtable ht) throws Exception;
}

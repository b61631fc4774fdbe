/*
 * Turns arguments into the shared parameter Hashtable; splitting at the first '=' lets values
 * contain '=', and a repeated name keeps its last value.
 */
package jin.shell;

import java.util.Hashtable;

public class GetParameters {
	/**
	 * NAME=value puts NAME with value; an argument without '=' is a flag and puts NAME with "true".
	 */
	public static Hashtable getParameters(String[] argv) {
		Hashtable ht = new Hashtable();
		for(int i = 0; i < argv.length; i++) {
			int eq = argv[i].indexOf('=');
			if(eq == -1) {
				ht.put(argv[i], "true");
			} else {
				ht.put(argv[i].substring(0, eq), argv[i].substring(eq + 1));
			}
		}
		return ht;
	}
}

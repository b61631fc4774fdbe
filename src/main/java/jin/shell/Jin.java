/*
 * Parses the arguments, then either prints the help table or turns SN into a lookup key and runs
 * the script registered under it. The same Hashtable goes to the script, so it reads its
 * parameters and leaves its results there.
 */
package jin.shell;

import java.util.Hashtable;

import jin.shell.factory.JScriptDefaultFactory;
import jin.shell.factory.JScriptFactory;
import jin.shell.factory.JScriptLocator;

/**
 * The start: runs the script that SN names, or prints the help.
 */
public class Jin extends Data {
	public static void main(String[] argv) throws Exception {
		Hashtable ht = GetParameters.getParameters(argv);
		String sn = (String)ht.get("SN");
		if("true".equals(ht.get("HP")) || sn == null) {
			for(int i = 0; i < info.length; i++) {
				System.out.println(info[i][0] + "\t" + info[i][1] + "\t" + info[i][2]);
			}
			return;
		}
		JScriptFactory factory = new JScriptDefaultFactory(ht);
		Object key;
		// LR is read only now: the factory's expiry check may set it.
		if("true".equals(ht.get("LR"))) {
			key = factory.add(sn);
		} else {
			try {
				// A numeric SN becomes an Integer key, so SN=05 finds 5; any other name is
				// upper-cased, so SN=build finds BUILD.
				key = Integer.valueOf(sn);
			} catch(NumberFormatException nfe) {
				key = sn.toUpperCase();
			}
		}
		JScriptLocator locator = factory.getJScript();
		if(!locator.containsKey(key)) {
			System.err.println("No script is registered under SN=" + sn);
			return;
		}
		factory.getInstance(locator.get(key)).program(ht);
	}
}

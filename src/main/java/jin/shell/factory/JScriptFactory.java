/*
 * Registry of scripts by key: Jin looks a key up, then asks for an instance.
 */
package jin.shell.factory;

import java.util.Enumeration;

public interface JScriptFactory {
	public Enumeration keys();
	public Integer add(String value);
	public JScriptLocator getJScript();
	public JScript getInstance(JScriptName jsn) throws Exception;
}

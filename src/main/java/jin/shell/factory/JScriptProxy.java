/*
 * Pairs a registry key with a script class name; only the class name has a getter.
 */
package jin.shell.factory;

/**
 * A registered script: its key (an Integer, or an upper-cased String name) and its class name.
 */
public class JScriptProxy implements JScriptName {
	private Object key;
	private String className;

	public JScriptProxy(Object key, String className) {
		this.key = key;
		this.className = className;
	}

	public String getJScriptClassName() { return className; }
}

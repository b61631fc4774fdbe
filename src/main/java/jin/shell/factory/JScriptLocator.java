/*
 * Read-only key lookup that Jin checks before asking for an instance.
 */
package jin.shell.factory;

public interface JScriptLocator {
	public boolean containsKey(Object key);
	public boolean isEmpty();
	public JScriptName get(Object key);
}

package jin.shell.factory;

/**
 * What a JScriptLocator hands out and JScriptFactory.getInstance takes.
 */
public interface JScriptName {
}

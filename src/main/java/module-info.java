/**
 * Declares the module, which needs the compiler API and exports the shell packages.
 */
module jin.it {
	requires java.base;
	requires java.compiler;
	requires java.logging;
	requires jdk.httpserver;
	requires java.sql;
	exports jin.shell;
	exports jin.shell.factory;
}

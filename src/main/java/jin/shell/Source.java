/*
 * Generates a Java script class from a command file. The class name is CF without its extension.
 * The Data source fragments are stitched around a generated program method. Each non-blank line
 * becomes an execute call, and comment lines become Java comments.
 */
package jin.shell;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import jin.shell.factory.JScript;

/**
 * Built-in -1: turns the command file WD/CF into the script class WD/Name.java and leaves its path in $CN.
 */
public class Source extends Data implements JScript {
	public void program(Hashtable ht) throws Exception {
		String cf = (String)ht.getOrDefault("CF", "JShell.cmd");
		String wd = (String)ht.getOrDefault("WD", "." + fSeparator);
		String name = new File(cf).getName();
		int dot = name.lastIndexOf('.');
		if(dot > 0) name = name.substring(0, dot);
		String comment = System.getProperty(osnameproperty).startsWith(windows) ? windowscomment : unixcomment;

		StringBuilder sb = new StringBuilder(header);
		for(int i = 0; i < source.length - 1; i++) {
			sb.append(source[i]);
			// The name is appended after every fragment ending in "class ", "public " or "new ",
			// so each such spot gets it.
			if(source[i].endsWith("class ") || source[i].endsWith("public ") || source[i].endsWith("new ")) sb.append(name);
		}
		sb.append("public void program(Hashtable ht) throws Exception {\n");
		for(String line : Files.readAllLines(new File(wd, cf).toPath())) {
			String command = line.trim();
			if(command.startsWith(comment)) {
				sb.append("\t// ").append(command.substring(comment.length()).trim()).append("\n");
			} else if(command.length() > 0) {
				// Backslashes are escaped before quotes, so the backslashes added for quotes are
				// not doubled; echo "two" becomes execute("echo \"two\"").
				sb.append("\texecute(\"").append(line.replace("\\", "\\\\").replace("\"", "\\\"")).append("\");\n");
			}
		}
		// The last fragment was held back so that the program method goes before it.
		sb.append("}\n").append(source[source.length - 1]);

		File java = new File(wd, name + ".java");
		Files.writeString(java.toPath(), sb);
		ht.put("$CN", java.getPath());
	}
}

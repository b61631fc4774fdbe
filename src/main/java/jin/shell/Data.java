/*
 * Holds shared constants for the shell: Windows version names, command interpreters with their
 * switches and comment markers, the running Java version, a help table for command-line keys and
 * source fragments for generated script classes. Static fields initialise in textual order, so
 * version must come before versionValue and fSeparator before info, which reads it.
 */
package jin.shell;

public abstract class Data {
	protected final static String header = "\n/***** Warning; This file is auto generated, do not modify. *****/\n";
	protected final static String runtimeParameters[] = new String[3];
	protected final static String osnameproperty = "os.name";
	protected final static String osnt = "Windows NT";
	protected final static String os2000 = "Windows 2000";
	protected final static String osXP = "Windows XP";
	protected final static String os2003 = "Windows 2003";
	protected final static String os2005 = "Windows 2005";
	protected final static String osVista = "Windows Vista";
	protected final static String os7 = "Windows 7";
	protected final static String os8 = "Windows 8";
	protected final static String os10 = "Windows 10";
	protected final static String ntcommand = "cmd";
	protected final static String windowscommand = "command";
	protected final static String unixcommand = "sh";
	protected final static String windowscommandswitch = "/C";
	protected final static String unixcommandswitch = "-c";
	protected final static String fileseparator = "\\";
	protected final static String windowscomment = "REM";
	protected final static String unixcomment = "#";
	protected final static String windows = "Windows";
	protected final static String version = System.getProperty("java.version");
	/**
	 * Computed once at class load from version, which must be declared above it or it would still
	 * be null when getVersion reads it.
	 */
	protected final static double versionValue = getVersion();
	protected final static String configFileName = "jin.properties";
	public final static String factoryProperties = "jin.properties";
	public final static String fSeparator = System.getProperty("file.separator");
	/**
	 * Each row is key, type and description; the last row is a note with an empty type.
	 */
	protected final static String[][] info = {{"\nCF", "String", "Command File; default: JShell.cmd"},
											  {"WD", "String", "Working Directory for files; default: ."+fSeparator},
											  {"HP", "boolean", "This Help, false;"},
											  {"SN", "String", "Script Name: a key (number or name) from CF, or in LR mode a fully qualified class name"},
											  {"Note", "", "Jin will always check for CF and WD."}};
	/**
	 * A class name fits after "public class ", "\npublic " and "{\n\tnew ", giving a class that
	 * extends Shell, has a no-argument constructor and whose main runs program on the parsed
	 * arguments.
	 */
	protected final static String[] source = {"import java.io.*;\n",
											  "import java.util.*;\n",
											  "import java.lang.*;\n",
											  "import jin.shell.Shell;\n",
											  "import jin.shell.factory.JScript;\n",
											  "import jin.shell.GetParameters;\n\n",
											  "public class ",
											  " extends Shell implements JScript {",
											  "\npublic ",
											  "()\t{ super(); }\n",
											  "\tString _argv_[] = null;\n",
											  "public static void main(String[] argv) throws Exception\n",
											  "{\n\tnew ",
											  "().program(GetParameters.getParameters(argv));\n}\n",
											  "}\n" };

	/**
	 * Keeps the text before the last dot; two parts with a minor below 9 are parsed whole, so
	 * "1.8.0_292" gives 1.8 and "17.0.2" gives 17.0, otherwise only the part before the first dot
	 * is parsed, so "17" gives 17.0.
	 */
	public static double getVersion() {
		int dot = version.lastIndexOf('.');
		String majorMinor = version.substring(0, dot == -1 ? version.length() : dot );
		String[] ver = majorMinor.split("\\.");
		if(majorMinor != null && ver.length == 2 && Integer.parseInt(ver[1]) < 9) {
			return Double.parseDouble(version.substring(0, dot == -1 ? version.length() : dot ));
		} else {
			dot = version.indexOf('.');
			return Double.parseDouble(version.substring(0, dot == -1 ? version.length() : dot ));
		}
	}
}

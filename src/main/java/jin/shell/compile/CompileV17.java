/*
 * Compiles one Java source with the platform's system compiler, reading its inputs from a
 * parameter table and writing the exit code back into it.
 */
package jin.shell.compile;

import java.util.Hashtable;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import jin.shell.GetParameters;
import jin.shell.factory.JScript;

public class CompileV17 implements JScript
{
	JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

	private final String option = "-d";
	private final String directory = ".";
	/**
	 * Filled in on every program call on this instance, so calls on one instance must not overlap.
	 */
	private final String[] args = new String[6];

	public static void main(String[] argv)
	{
		try
		{
			new CompileV17().program(GetParameters.getParameters(argv));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void program(Hashtable ht) throws Exception
    {
        String cn = (String)ht.get("$CN");
        String cd = (String)ht.get("CD");
        String co = (String)ht.get("CO");

        if(cd == null || cd.length() == 0) cd = directory;

        args[0] = option;
        args[1] = cd;
        args[2] = cn;
        args[3] = "-classpath";
        args[4] = (String)ht.get("CL");
        if(args[4] == null || args[4].length() == 0) args[4] = System.getProperty("java.class.path");
        // CO holds exactly one compiler option; without it, warnings are suppressed.
        args[5] = co == null ? "-nowarn" : co;

        // Null streams make the compiler use the standard streams; zero means success and is
        // stored as text under $OK.
        ht.put("$OK", Integer.toString(compiler.run(null, null, null, args)));
    }
}

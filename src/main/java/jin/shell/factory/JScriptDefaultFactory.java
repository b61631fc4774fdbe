/*
 * Builds a table from script keys to proxies naming JScript classes and creates scripts from it by
 * reflection. The constructor runs the expiry check unless the bypass parameter matches, loads a
 * properties file chosen from WD and CF, registers fixed negative keys for the source generator
 * and compilers, then adds one entry per property. add, getJScript and getInstance all work on
 * this one table afterwards.
 */
package jin.shell.factory;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Properties;

import jin.shell.Data;

public class JScriptDefaultFactory implements JScriptFactory {

   private final String VALIDATE = "^BP";
   private final String KEY = "DOJ";
   private final String fileSeparator = Data.fSeparator;
   private Hashtable _scripts = new Hashtable();

   @SuppressWarnings("deprecation")
   public JScriptDefaultFactory(Hashtable ht) {

	   // The expiry check is skipped only when the bypass key is supplied.
      String tmp = (String)ht.get("^BP");
      if(tmp == null || !tmp.equals(KEY) ) {
    	  validate(ht);
      }

   	Properties p = new Properties();
   	FileInputStream fis = null;

   	String tmpFS = null;
   	String tmpFile = null;
   	// The file is WD/CF, WD/jin.properties, CF or jin.properties, in that order of preference; a
   	// separator is appended to WD when it lacks one.
   	if(ht != null) {
   		tmpFS = (String)ht.get("WD");
   		tmpFile = (String)ht.get("CF");
   	}
   	try {
		if(tmpFS != null) {
			if(!tmpFS.endsWith(fileSeparator)) tmpFS += fileSeparator;
			if( tmpFile != null) {
				fis = new FileInputStream(tmpFS + tmpFile);
			} else {
				fis = new FileInputStream(tmpFS + Data.factoryProperties);
			}
		} else {
			if( tmpFile != null) {
				fis = new FileInputStream(tmpFile);
			} else {
				fis = new FileInputStream(Data.factoryProperties);
			}
		}
   		// A missing or unreadable file is ignored, leaving p empty so only the fixed entries are
   		// registered.
   		p.load(fis);
	} catch (IOException e) {
	} finally {
		try { if(fis != null) fis.close(); } catch (IOException e) {}
	}
      Enumeration e = p.propertyNames();
      Integer key = null;
      String propertyName = "";
      JScriptProxy jsp = null;

      // Fixed entries use negative keys; a property with the same number, such as -17, is read
      // later and replaces the fixed entry.
      key = -1;
	   jsp = new JScriptProxy(key, "jin.shell.Source");
	   _scripts.put(key, jsp);

      key = -3;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV3");
	   _scripts.put(key, jsp);

      key = -4;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV4");
	   _scripts.put(key, jsp);

      key = -5;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV5");
	   _scripts.put(key, jsp);
      
      key = -6;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV6");
	   _scripts.put(key, jsp);
      
      key = -7;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV7");
	   _scripts.put(key, jsp);
      
      key = -8;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV8");
	   _scripts.put(key, jsp);
      
      key = -9;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV9");
	   _scripts.put(key, jsp);
      
      key = -11;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV11");
	   _scripts.put(key, jsp);
      
      key = -12;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV12");
	   _scripts.put(key, jsp);
      
      key = -13;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV13");
	   _scripts.put(key, jsp);
      
      key = -17;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV17");
	   _scripts.put(key, jsp);

		key = -18;
	   jsp = new JScriptProxy(key, "jin.shell.compile.CompileV18");
	   _scripts.put(key, jsp);
      
      	while (e.hasMoreElements()) {
      		propertyName = (String)e.nextElement();
      		if(propertyName != null && !propertyName.trim().startsWith("#")) {
				try {
					// A name like "3" becomes Integer key 3, while "build" becomes String key
					// "BUILD", so lookups by name must use upper case.
					key = Integer.valueOf(propertyName);
				} catch(NumberFormatException nfe) {
					key = null;
				}
				if(key != null) {
					jsp = new JScriptProxy(key, p.getProperty(propertyName));
					_scripts.put(key, jsp);
				} else {
					jsp = new JScriptProxy(propertyName.toUpperCase(), p.getProperty(propertyName));
					_scripts.put(propertyName.toUpperCase(), jsp);
				}
			}
      	}

   }
   
   public Enumeration keys() { return _scripts.keys(); }

   @SuppressWarnings("deprecation")
   private void validate(Hashtable ht) {
      Date d = new Date();
      GregorianCalendar gc = new GregorianCalendar();
      gc.set(2048, 12, 6, 12, 0, 0);
      if(d.getTime() > gc.getTime().getTime()) {
         System.err.println("JScript Beta Version Expired");
         System.err.println("Can only Run in LR mode, with the fully qualified Script Name.");
         ht.put("LR", "true");
      }
   }

   /**
    * Returns the Integer key already mapped to value, or a new one; String keys fail the cast and
    * are skipped. Either way a new proxy is stored under the key, replacing any earlier one.
    */
   public Integer add(String value) {
      Integer intValue = null;
      Integer returnValue = null;
      Enumeration e = keys();
      while(e.hasMoreElements()) {
         try {
           intValue = (Integer)e.nextElement();
         } catch(Exception ex) {
           continue;
         }
         if(((JScriptProxy)_scripts.get(intValue)).getJScriptClassName().equals(value)) {
            returnValue = intValue;
            break;
         }
      }
      // When no match is found the new key is size()+1 (14 entries give 15), or the next free key above it.
      if(returnValue == null) {
         returnValue = _scripts.size() + 1;
         while(_scripts.containsKey(returnValue)) returnValue++;
      }
      JScriptProxy jsp = new JScriptProxy(returnValue, value);
      _scripts.put(returnValue, jsp);
      return returnValue;
   }

   public JScriptLocator getJScript() { return new JScriptLocate(_scripts); }

   /**
    * Only proxies are accepted; the named class must load, have a no-argument constructor and
    * implement JScript, or an exception propagates.
    */
   public JScript getInstance(JScriptName jsn) throws Exception {
      if(jsn instanceof JScriptProxy) {
         JScriptProxy jsp = (JScriptProxy)jsn;
         Class scriptClass = Class.forName(jsp.getJScriptClassName());
         return (JScript)scriptClass.getDeclaredConstructor().newInstance();
      } else {
         throw new Exception("JScript script? " + jsn);
      }
   }

   /**
    * View over the table passed in; get reads the outer _scripts while the others read _hash, the
    * same table when built by getJScript, so later additions are visible.
    */
   private class JScriptLocate implements JScriptLocator {
      private Hashtable _hash;
      public JScriptLocate(Hashtable ht) { _hash = ht; }
      public boolean containsKey(Object key) { return _hash.containsKey(key); }
      public boolean isEmpty() { return _hash.isEmpty(); }
      public JScriptName get(Object key) { return (JScriptName)_scripts.get(key);}
   }
}

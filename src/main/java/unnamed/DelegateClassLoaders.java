/*
 * Creates a DelegateLastClassLoader, which searches its own dexPath for classes before it asks the
 * given parent loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegateClassLoaders {

  public static DelegateLastClassLoader createDelegateLoader(ClassLoader parent, String dexPath) {
    return new DelegateLastClassLoader(dexPath, parent);
  }

  public static void noOp() {}
}

/*
 * Decides how lifecycle callbacks are dispatched for an observer class, and caches that decision
 * per class. getCallbackKind returns 2 when a generated _LifecycleAdapter class with a constructor
 * taking the class exists, or when its lifecycle supertypes all supply constructor lists. It
 * returns 1 otherwise, including when the class has its own annotated methods. Kinds go into
 * generatedAdapterCache and constructor lists into interfaceHierarchy. createAdapterInstance
 * invokes such a constructor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class LifecycleAdapterHelper {
  public static final HashMap generatedAdapterCache = new HashMap();
  public static final HashMap interfaceHierarchy = new HashMap();

  public static void createAdapterInstance(Constructor constructor,
                                            LifecycleListener observer) {
    // Checked reflection failures from the constructor are rethrown wrapped in RuntimeException.
    try {
      constructor.newInstance(observer);
      // The created instance never has the expected adapter type
      throw new ClassCastException();
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  public static int getCallbackKind(Class cls) {
    // The cache is checked first, so each class is resolved once. Recursive calls for supertypes
    // also hit this cache.
    Integer kind = (Integer) generatedAdapterCache.get(cls);
    if (kind != null) {
      return kind;
    }
    kind = 1;
    Constructor ctor = null;
    String cType = cls.getCanonicalName();
    // A class with no canonical name, such as an anonymous or local class, skips every lookup and
    // is cached as kind 1.
    if (cType != null) {
      try {
        Package pkg = cls.getPackage();
        String fName = cls.getCanonicalName();
        String pName = pkg != null ? pkg.getName() : "";
        // For example, a.b.Outer.Inner in package a.b has the prefix "a.b." cut off, leaving
        // Outer.Inner. The dots are then replaced per the call below and _LifecycleAdapter is
        // appended, and the result is looked up under a.b.
        if (pName.length() != 0) {
          fName = fName.substring(pName.length() + 1);
        }
        fName = StringUtils.replace(fName, ".", "_").concat("_LifecycleAdapter");
        // A class in the default package is looked up without any prefix.
        String lookup = pName.length() != 0 ? (pName + "." + fName) : fName;
        Class adapterCls = Class.forName(lookup);
        ctor = adapterCls.getDeclaredConstructor(cls);
        boolean accessible = ctor.isAccessible();
        if (!accessible) {
          ctor.setAccessible(true);
        }
      } catch (ClassNotFoundException e) {
        ctor = null;
      } catch (NoSuchMethodException e) {
        FailureLog.rethrow(e);
        return 0;
      }
      if (ctor != null) {
        // The generated adapter is stored as a one-element constructor list, so that subclasses
        // can merge it below.
        LifecycleAdapterHelper.interfaceHierarchy.put(cls, CollectionsKt.listOf(ctor));
        kind = 2;
      } else {
        LifecycleReflector reflector = LifecycleReflector.INSTANCE;
        HashMap lkReflector = reflector.hasLifecycleMethods;
        Boolean observed = (Boolean) lkReflector.get(cls);
        boolean flag;
        if (observed != null) {
          flag = observed;
        } else {
          Method[] methods = null;
          try {
            methods = cls.getDeclaredMethods();
          } catch (NoClassDefFoundError error) {
            throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", error);
          }

          int idx = 0;
          int len = methods.length;
          while (true) {
            if (idx < len) {
              Method m = methods[idx];
              Annotation onEvtAn = m.getAnnotation(LifecycleEventMethod.class);
              LifecycleEventMethod annotation = (LifecycleEventMethod) onEvtAn;
              // The first annotated method ends the scan and hands all methods to createInfo. If
              // no method is annotated, false is cached in hasLifecycleMethods.
              if (annotation != null) {
                flag = true;
                reflector.createInfo(cls, methods);
                break;
              }

              idx++;
            } else {
              flag = false;
              Boolean flag1 = flag;
              lkReflector.put(cls, flag1);
              break;
            }
          }

        }

        // Annotated methods keep kind 1. Without them, the lifecycle supertypes decide: if any of
        // them is kind 1, this class is kind 1 too. Otherwise their constructor lists are merged.
        if (!flag) {
          List interfaces = null;
          Class superCls = cls.getSuperclass();
          if (superCls != null && LifecycleListener.class.isAssignableFrom(superCls)) {
            if (getCallbackKind(superCls) == 1) {
              generatedAdapterCache.put(cls, kind);
              return kind;
            }
            // The superclass list is copied, so appending interface lists leaves the superclass's
            // own entry unchanged.
            interfaces = new ArrayList((Collection) LifecycleAdapterHelper.interfaceHierarchy.get(superCls));
          }
          Class[] interfaces1 = cls.getInterfaces();

          int i1 = 0;
          int len = interfaces1.length;

          while (true) {
            if (i1 < len) {
              Class intf = interfaces1[i1];
              if (intf != null && LifecycleListener.class.isAssignableFrom(intf)) {
                if (getCallbackKind(intf) == 1) {
                  generatedAdapterCache.put(cls, kind);
                  return kind;
                }
                if (interfaces == null) {
                  interfaces = new ArrayList();
                }
                Collection subinterfaces = (Collection) LifecycleAdapterHelper.interfaceHierarchy.get(intf);
                // Example: a superclass with one adapter constructor plus one listener interface
                // with one gives a merged list of two, and the class becomes kind 2.
                interfaces.addAll(subinterfaces);
              }

              ++i1;
            } else {
              // With no lifecycle supertypes, interfaces stays null and the class is kind 1.
              kind = 1;
              if (interfaces != null) {
                LifecycleAdapterHelper.interfaceHierarchy.put(cls, interfaces);
                kind = 2;
              }
              break;
            }
          }
        }
      }
    }

    generatedAdapterCache.put(cls, kind);
    return kind;
  }
}

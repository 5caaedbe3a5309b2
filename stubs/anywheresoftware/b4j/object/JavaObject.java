// Stand-in for B4A's JavaObject: calls constructors and methods of the wrapped object by reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the application context. */
    public JavaObject InitializeContext(BA ba) {
        // Wraps the application context, whereas B4A's JavaObject wraps the current activity or
        // service context here.
        setObject(ba.context.getApplicationContext());
        return this;
    }

    /** Wraps the class itself, so RunMethod calls its static methods. */
    public JavaObject InitializeStatic(String className) throws Exception {
        setObject(Class.forName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), a)) {
                try {
                    setObject(c.newInstance(a));
                } catch (InvocationTargetException e) {
                    throw cause(e);
                }
                return this;
            }
        }
        throw new NoSuchMethodException(className + " has no public constructor for " + a.length + " such arguments");
    }

    /** Calls the public method name whose parameters accept args; a wrapped Class means its static methods. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Object[] a = args == null ? new Object[0] : args;
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), a)) {
                try {
                    m.setAccessible(true);
                } catch (RuntimeException ignored) {
                    // A public method that cannot be made accessible is invoked as it is.
                }
                try {
                    return m.invoke(target instanceof Class ? null : target, a);
                } catch (InvocationTargetException e) {
                    throw cause(e);
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name + " for " + a.length + " such arguments");
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (args[i] == null ? params[i].isPrimitive() : !box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) return Integer.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private static Exception cause(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception) {
            return (Exception) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return e;
    }
}

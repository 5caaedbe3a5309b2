// Stand-in for agraham's Reflection library: only RunMethod2, a one-argument call on Target.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;

public class Reflection {
    public Object Target;

    /** Calls Target's public method name with one argument of the class typeName (e.g. "java.lang.String"). */
    public Object RunMethod2(String name, String arg, String typeName) throws Exception {
        try {
            return Target.getClass().getMethod(name, Class.forName(typeName)).invoke(Target, arg);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof Exception ? (Exception) t : e;
        }
    }
}

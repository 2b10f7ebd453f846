// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: only the members the app calls.
package com.soltefen.mobile.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    // Calls the static method declared in the class whose parameter count equals the number of
    // arguments given.
    public static Object invokeStaticMethodFromDeclaredClassByNumberOfParams(Class<?> declaringClass, Object... args)
            throws Exception {
        int count = args == null ? 0 : args.length;
        for (Method method : declaringClass.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == count) {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(declaringClass.getName() + " has no static method with " + count + " parameters");
    }
}

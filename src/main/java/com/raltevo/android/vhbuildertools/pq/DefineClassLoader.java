/*
 * Class loader that turns raw bytecode into classes, first trying to define them inside its parent
 * by calling the protected defineClass reflectively, and defining them itself if that fails.
 * Requests for one fixed class name are answered with the class already linked to this code, while
 * every other name goes through normal parent-first delegation.
 */
package com.raltevo.android.vhbuildertools.pq;

import java.lang.reflect.Method;

public class DefineClassLoader extends ClassLoader {
    public static final Class[] defineClassParameterTypes;
    public static final String proxyClassName;

    static {
        Class intType = Integer.TYPE;
        // Matches defineClass(String, byte[], int, int) exactly so getDeclaredMethod finds that
        // overload; Integer.TYPE is primitive int, not Integer.
        defineClassParameterTypes = new Class[]{String.class, byte[].class, intType, intType};
        // Binary name of CartManager, computed once and compared against each name passed to
        // loadClass.
        proxyClassName = CartManager.class.getName();
    }

    public DefineClassLoader(ClassLoader classLoader) {
        super(classLoader);
    }

    // Defines the class in the parent loader via reflection, falling back to this loader.
    public final Class defineFromBytes(String className, byte[] bytes) {
        try {
            Method declaredMethod = ClassLoader.class.getDeclaredMethod("defineClass", defineClassParameterTypes);
            declaredMethod.setAccessible(true);
            // Offset 0 and the full array length define from the whole buffer; the boxed length is
            // unboxed to the primitive int parameter by reflection.
            return (Class) declaredMethod.invoke(getParent(), className, bytes, 0, Integer.valueOf(bytes.length));
        } catch (Exception e) {
            // Any failure here, such as a refused setAccessible or a define error in the parent,
            // leaves the new class owned by this loader instead.
            return defineClass(className, bytes, 0, bytes.length);
        }
    }

    @Override // java.lang.ClassLoader
    public final synchronized Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // The resolve flag has no effect for the one matching name.
        if (!className.equals(proxyClassName)) {
            return super.loadClass(className, resolve);
        }
        Class<?> proxyClass = CartManager.class;
        return proxyClass;
    }
}

/*
 * Looks up Compose-related classes and a mask handler by calling static methods of
 * ViewTypeRegistry through ReflectionUtils, where the number of arguments passed is what tells the
 * registry methods apart. Each lookup catches any Throwable and returns null on failure, or when
 * the result is not of the expected type, so callers need only a null check.
 */
package com.raltevo.android.tools.compose;

import com.soltefen.mobile.utils.ReflectionUtils;

import com.raltevo.android.tools.handler.MaskHandler;

/**
 * Resolves classes and handlers from {@link ViewTypeRegistry} by reflection,
 * picking the registry method by its number of parameters.
 */
public class ComponentLookup {

    /**
     * A reflection failure or any other Throwable ends in null rather than propagating to the
     * caller.
     */
    public static Class<?> getActivityClass() {
        try {
            Object clazz = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ViewTypeRegistry.class, 0);
            if (clazz instanceof Class) {
                return (Class<?>) clazz;
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The owner and 0 make two arguments, the count of wrapAsHandler(Object, int); a null result
     * means the owner was not a NavController or the call failed.
     */
    public static MaskHandler getHandler(Object owner) {
        try {
            Object handler = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ViewTypeRegistry.class, owner, 0);
            if (handler instanceof MaskHandler) {
                return (MaskHandler) handler;
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Passing no arguments matches the registry's parameterless getActivityClass, which returns
     * ComponentActivity.
     */
    public static Class<?> getPlainActivityClass() {
        try {
            Object clazz = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ViewTypeRegistry.class);
            if (clazz instanceof Class) {
                return (Class<?>) clazz;
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Six arguments match getLayoutNodeClass, which returns DelegatingNode; the registry ignores
     * the values themselves.
     */
    public static Class<?> getRenderClass() {
        try {
            Object clazz = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ViewTypeRegistry.class, 0, 1, 2, 3, 4, 5);
            if (clazz instanceof Class) {
                return (Class<?>) clazz;
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Four arguments match the registry's four-parameter getDrawClass, so the class returned is
     * NodeChain.
     */
    public static Class<?> getLayoutClass() {
        try {
            Object clazz = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ViewTypeRegistry.class, 0, 1, 2, 3);
            if (clazz instanceof Class) {
                return (Class<?>) clazz;
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Seven arguments match the registry's getMeasureClass, which returns LayoutModifierNode.
     */
    public static Class<?> getMeasureClass() {
        try {
            Object clazz = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ViewTypeRegistry.class, 0, 1, 2, 3, 4, 5, 6);
            if (clazz instanceof Class) {
                return (Class<?>) clazz;
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Five arguments match getSemanticsClass, which returns SemanticsModifierNode.
     */
    public static Class<?> getSemanticsClass() {
        try {
            Object clazz = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ViewTypeRegistry.class, 0, 1, 2, 3, 4);
            if (clazz instanceof Class) {
                return (Class<?>) clazz;
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    public static Class<?> getTextClass() {
        try {
            Object clazz = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ViewTypeRegistry.class, 0, 1, 2);
            if (clazz instanceof Class) {
                return (Class<?>) clazz;
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }
}

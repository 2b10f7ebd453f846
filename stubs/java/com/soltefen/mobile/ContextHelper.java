// Stand-in for the Glassbox SDK's context helper (part of the stand-in in stubs/java/com/soltefen): it hands out the running Application.
package com.soltefen.mobile;

import android.app.Application;

public final class ContextHelper {

    private ContextHelper() {
    }

    /** The process's Application, as the framework's ActivityThread holds it; null before it exists. */
    public static Application getApplicationObject() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

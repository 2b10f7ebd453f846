package com.raltevo.android.tools.compose;

import androidx.activity.ComponentActivity;

import com.raltevo.android.tools.handler.MaskHandler;
import com.raltevo.android.tools.handler.NavigationHostWrapper;
import com.raltevo.android.vhbuildertools.c3.b2;
import com.raltevo.android.vhbuildertools.c3.l2;
import com.raltevo.android.vhbuildertools.c3.q;
import com.raltevo.android.vhbuildertools.c3.q1;
import com.raltevo.android.vhbuildertools.c3.u2;
import com.raltevo.android.vhbuildertools.v7.b0;

/**
 * Class containing the compose class mapping encapsulated and reflected via {@link ComponentLookup}.
 * Each method is told apart by its number of parameters.
 */

public class ViewTypeRegistry {
    // Reference the lookup targets so they are kept
    static {
        // Each call fixes a distinct parameter count, so adding a method with an already used
        // count would make the reflective lookup ambiguous.
        getActivityClass();
        getTextClass(0);
        wrapAsHandler(null, 0);
        getDrawClass(0, 1, 2, 3);
        getSemanticsClass(0, 1, 2, 3, 4);
        getLayoutNodeClass(0, 1, 2, 3, 4, 5);
    }

    public static Class<?> getActivityClass() {
        return ComponentActivity.class;
    }

    public static Class<?> getLayoutNodeClass(int a, int b, int c, int d, int e, int f) {
        return q.class;
    }

    /**
     * Only a b0 instance is wrapped; anything else, including null, yields null, and the int is
     * unused beyond fixing the parameter count.
     */
    public static MaskHandler wrapAsHandler(Object obj, int field) {
        try {
            if (obj instanceof b0) {
                return new NavigationHostWrapper(obj);
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static Class<?> getDrawClass(int a, int b, int c, int d) {
        return q1.class;
    }

    /**
     * Unlike its siblings this method is not called from the static block.
     */
    public static Class<?> getMeasureClass(int a, int b, int c, int d, int e, int f, int g) {
        return b2.class;
    }

    public static Class<?> getTextClass(int a) {
        return l2.class;
    }

    public static Class<?> getSemanticsClass(int a, int b, int c, int d, int e) {
        return u2.class;
    }
}

package com.raltevo.android.tools.compose;

import androidx.activity.ComponentActivity;

import com.raltevo.android.tools.handler.MaskHandler;
import com.raltevo.android.tools.handler.NavigationHostWrapper;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.navigation.NavController;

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
        return DelegatingNode.class;
    }

    /**
     * Only a NavController instance is wrapped; anything else, including null, yields null, and the int is
     * unused beyond fixing the parameter count.
     */
    public static MaskHandler wrapAsHandler(Object candidate, int field) {
        try {
            if (candidate instanceof NavController) {
                return new NavigationHostWrapper(candidate);
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static Class<?> getDrawClass(int a, int b, int c, int d) {
        return NodeChain.class;
    }

    /**
     * Unlike its siblings this method is not called from the static block.
     */
    public static Class<?> getMeasureClass(int a, int b, int c, int d, int e, int f, int g) {
        return LayoutModifierNode.class;
    }

    public static Class<?> getTextClass(int a) {
        return Owner.class;
    }

    public static Class<?> getSemanticsClass(int a, int b, int c, int d, int e) {
        return SemanticsModifierNode.class;
    }
}

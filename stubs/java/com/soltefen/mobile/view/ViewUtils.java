// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: only the members the app calls.
package com.soltefen.mobile.view;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    // The part of the view visible on screen, in screen coordinates; empty when none is visible.
    public static Rect getVisibleBounds(View view) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            rect.setEmpty();
        }
        return rect;
    }
}

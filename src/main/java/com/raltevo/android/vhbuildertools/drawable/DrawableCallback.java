/*
 * Drawable state-change callback whose default does nothing, so overriding is optional.
 */
package com.raltevo.android.vhbuildertools.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    default void onStateChanged(Drawable drawable) {
    }
}

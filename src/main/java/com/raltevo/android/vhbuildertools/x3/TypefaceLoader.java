/*
 * Loads a typeface by looking up the FontRef's resource id through the Context's Resources, which
 * throws Resources.NotFoundException when the id does not exist.
 */
package com.raltevo.android.vhbuildertools.x3;

import android.content.Context;
import android.graphics.Typeface;

import com.raltevo.android.vhbuildertools.q3.FontRef;

import org.jetbrains.annotations.NotNull;

public final class TypefaceLoader {
    public static final TypefaceLoader INSTANCE = new TypefaceLoader();

    private TypefaceLoader() {
    }

    @NotNull
    public final Typeface load(@NotNull Context context, @NotNull FontRef fontRef) {
        return context.getResources().getFont(fontRef.resId);
    }
}

/*
 * Shared base for the style classes. It holds a text string, a typeface string set from
 * Typeface.DEFAULT.toString(), and an int spacing that resetSpacing sets to 0, as ColorStyle's
 * constructor does.
 */
package com.raltevo.android.vhbuildertools.customization;

import android.graphics.Typeface;

import java.io.Serializable;

public class TextStyle2 implements Serializable {
    private String text;
    private String typeface;
    private int spacing;

    public TextStyle2() {
        this.typeface = Typeface.DEFAULT.toString();
    }
    public final String getText() {
        return this.text;
    }

    public final String getTypeface() {
        return this.typeface;
    }
    public final int getSpacing() {
        return this.spacing;
    }

    public final void resetSpacing() {
        this.spacing = 0;
    }
}

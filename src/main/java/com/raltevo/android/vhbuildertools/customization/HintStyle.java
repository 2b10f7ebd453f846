/*
 * Adds hint text, a font family and a max-line count to TextStyle2. With only the implicit
 * constructor, these fields start as null or 0.
 */
package com.raltevo.android.vhbuildertools.customization;

public class HintStyle extends TextStyle2 {
    private String hint;
    private String fontFamily;
    private int maxLines;


    public final String getHint() {
        return this.hint;
    }

    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

}

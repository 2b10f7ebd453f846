/*
 * Extends TextStyle2 with a font size and a color string, which start at 0 and null.
 */
package com.raltevo.android.vhbuildertools.customization;

public class ButtonStyle extends TextStyle2 {
    private int fontSize;
    private String color;

    public ButtonStyle() {

    }
    public final String getColor() {
        return this.color;
    }

    public final int getFontSize() {
        return this.fontSize;
    }
}

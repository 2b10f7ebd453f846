/*
 * TextStyle2 subtype holding a color hex string plus an integer width and height.
 */
package com.raltevo.android.vhbuildertools.customization;

public class ColorStyle extends TextStyle2 {
    private String colorHex;
    private int height;
    private int width;

    /**
     * Starts with zero width and height and a fixed default hex color. Spacing is zeroed through
     * the inherited resetSpacing.
     */
    public ColorStyle() {
        this.width = 0;
        this.height = 0;
        this.colorHex = "#545454";
        resetSpacing();
    }
    public final String getColorHex() {
        return colorHex;
    }
    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

}

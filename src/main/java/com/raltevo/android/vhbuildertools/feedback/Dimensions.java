/*
 * Immutable pair of integer width and height, set once at construction without any range checks.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

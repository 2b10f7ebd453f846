/*
 * Names the two layout axes, width and height, as enum values.
 */
package com.raltevo.android.vhbuildertools.layout2;

public enum Dimension {
    Width,
    Height
}

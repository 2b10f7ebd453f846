/*
 * Three levels; their ordinals are DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package com.raltevo.android.vhbuildertools.cg;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}

/*
 * Two-way float conversion between a value and its fractional form.
 */
package com.raltevo.android.vhbuildertools.geometry;

public interface FractionConverter {

    public float toFraction(float fraction);

    public float fromFraction(float f);
}

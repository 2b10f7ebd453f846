/*
 * Single-method callback reporting whether a feature, given as an int, is enabled.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public interface FeatureCheck {
    boolean isEnabled(int feature);
}

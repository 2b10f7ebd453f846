/*
 * Contract for objects that apply a mask region and later clear it.
 */
package com.raltevo.android.tools.handler;

import com.raltevo.android.tools.navigation.MaskRegion;

import org.jetbrains.annotations.NotNull;

public interface MaskHandler {
    void applyMask(@NotNull MaskRegion maskRegion);

    void clear();
}

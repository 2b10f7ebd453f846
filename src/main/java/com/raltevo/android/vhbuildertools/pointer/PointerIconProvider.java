/*
 * Exposes the shared PointerIcons holder as the Icons constant for any implementer.
 */
package com.raltevo.android.vhbuildertools.pointer;

public interface PointerIconProvider {
    public static final PointerIcons Icons = PointerIcons.Instance;
}

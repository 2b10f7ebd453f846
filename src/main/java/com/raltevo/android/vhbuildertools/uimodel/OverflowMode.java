/*
 * Five overflow choices, separate from the OverflowType enum that ViewModeMappings tabulates.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public enum OverflowMode {
   Visible,
   Hidden,
   Clip,
   Scroll,
   Auto
}

package com.raltevo.android.vhbuildertools.uimodel;

/**
 * None is the last constant, so its ordinal is 3.
 */
public enum TextTransform {
   Capitalize,
   UpperCase,
   Lowercase,
   None
}

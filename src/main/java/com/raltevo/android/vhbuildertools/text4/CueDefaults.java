/*
 * Empty abstract class, used here only as an ignored constructor parameter type.
 */
package com.raltevo.android.vhbuildertools.text4;

public abstract class CueDefaults {
}

/*
 * Equality test choices; SwitchMappingsA maps Is to 1 and IsNot to 2.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public enum MatchOperator {
   Is,
   IsNot
}

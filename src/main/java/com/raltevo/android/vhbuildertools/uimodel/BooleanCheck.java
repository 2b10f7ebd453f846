/*
 * True/false test choices; SwitchMappingsA maps IsTrue to 1 and IsFalse to 2.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public enum BooleanCheck {
   IsTrue,
   IsFalse
}

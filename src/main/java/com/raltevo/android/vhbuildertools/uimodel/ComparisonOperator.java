/*
 * Four comparison choices, mapped 1 to 4 in declaration order by SwitchMappingsA.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public enum ComparisonOperator {
   Is,
   IsNot,
   IsBelow,
   IsAbove
}

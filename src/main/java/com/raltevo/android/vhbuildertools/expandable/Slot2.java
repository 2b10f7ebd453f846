/*
 * Declares an empty interface whose instances SlotContent hands, unchanged, to its content lambda.
 */
package com.raltevo.android.vhbuildertools.expandable;

public interface Slot2 {}

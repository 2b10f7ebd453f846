/*
 * Declares an abstract class with no members, fields or behavior.
 */
package com.raltevo.android.vhbuildertools.base;

public abstract class BeaconDispositionMap {
}

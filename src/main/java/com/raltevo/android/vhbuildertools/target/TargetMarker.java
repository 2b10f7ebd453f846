/*
 * Concrete class with no fields or methods.
 */
package com.raltevo.android.vhbuildertools.target;

public class TargetMarker {
}

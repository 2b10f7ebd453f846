/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.raltevo.android.vhbuildertools.eh;

public abstract class AbstractSession {
}

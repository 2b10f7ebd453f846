/*
 * Declares an empty abstract base type with no members and no behavior.
 */
package com.raltevo.android.vhbuildertools.codec;

public abstract class CodecFilter {
}

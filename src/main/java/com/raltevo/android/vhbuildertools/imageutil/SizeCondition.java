/*
 * Contract of two boolean checks, one of them about a given size.
 */
package com.raltevo.android.vhbuildertools.imageutil;

public interface SizeCondition {
    boolean hasFixedSize();

    boolean isValidSize(com.raltevo.android.vhbuildertools.ja.g size);
}

/*
 * Describes an array type: its element size, length, tag and how to allocate a new array.
 */
package com.raltevo.android.vhbuildertools.pool3;

public interface ArrayAdapterInterface {
    int getElementSize();

    int getSize(Object array);

    String getTag();

    Object newArray(int length);
}

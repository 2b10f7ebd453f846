/*
 * Interface whose only member is a constant pointing at the Empty singleton.
 */
package com.raltevo.android.vhbuildertools.defaults4;

public interface EmptyHolder {

    Empty EMPTY = Empty.INSTANCE;
}

/*
 * Empty marker interface with no methods; implementers share only this type.
 */
package com.raltevo.android.vhbuildertools.ps;

public interface FiltersState {
}

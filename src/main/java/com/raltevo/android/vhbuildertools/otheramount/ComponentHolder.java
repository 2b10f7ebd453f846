/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.raltevo.android.vhbuildertools.otheramount;

public interface ComponentHolder {
}

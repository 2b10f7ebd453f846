/*
 * Empty marker interface; it declares no members and has no behaviour.
 */
package com.raltevo.android.vhbuildertools.bag;

public interface GeneratedComponentHolder {
}

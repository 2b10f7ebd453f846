/*
 * Empty marker interface in the saved-state package; it declares no members.
 */
package com.raltevo.android.vhbuildertools.savedstate2;

public interface SavedStateCarrier {
}

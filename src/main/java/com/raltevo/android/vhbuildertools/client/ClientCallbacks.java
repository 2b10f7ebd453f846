/*
 * Empty marker interface for client callbacks; it declares no methods.
 */
package com.raltevo.android.vhbuildertools.client;

public interface ClientCallbacks {
}

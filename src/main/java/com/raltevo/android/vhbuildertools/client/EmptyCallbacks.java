package com.raltevo.android.vhbuildertools.client;

/**
 * Callback implementation with no behaviour.
 */
public final class EmptyCallbacks implements ClientCallbacks {
}

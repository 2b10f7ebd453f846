package com.raltevo.android.vhbuildertools.uimodel;

/**
 * Marker interface with no members; NoneSignal and PassSignal implement it.
 */
public interface SignalMarker {
}

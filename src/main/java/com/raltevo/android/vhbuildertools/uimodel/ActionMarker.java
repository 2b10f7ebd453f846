/*
 * Empty marker interface; NoneSignalA and NoneSignalB are its shown implementations.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public interface ActionMarker {
}

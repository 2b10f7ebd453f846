/*
 * An empty marker interface; implementing it adds no behavior.
 */
package com.raltevo.android.vhbuildertools.webclient;

public interface ActivityMarker {}

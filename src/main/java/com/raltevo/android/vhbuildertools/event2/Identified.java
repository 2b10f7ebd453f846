/*
 * Event subtype exposing a string id; EmptyIdentified and MapEvent return null from getId.
 */
package com.raltevo.android.vhbuildertools.event2;

public interface Identified extends Event {
    String getId();
}

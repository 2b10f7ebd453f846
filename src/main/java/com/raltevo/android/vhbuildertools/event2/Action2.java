/*
 * Marker interface extending Event; Close and Dismiss implement it as singletons.
 */
package com.raltevo.android.vhbuildertools.event2;

public interface Action2 extends Event {
}

/*
 * Root marker interface, extended by Action2 and Identified, declaring no methods.
 */
package com.raltevo.android.vhbuildertools.event2;

public interface Event {
}

/*
 * Marker interface with no members; BaseHiltFragment casts its generated component to it before
 * reaching the singleton component.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public interface ComponentEntryPoint {
}

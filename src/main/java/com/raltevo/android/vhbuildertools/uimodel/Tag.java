package com.raltevo.android.vhbuildertools.uimodel;

/**
 * Marker interface with no members.
 */
public interface Tag {
}

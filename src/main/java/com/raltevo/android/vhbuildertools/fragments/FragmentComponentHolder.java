package com.raltevo.android.vhbuildertools.fragments;

/**
 * Marker the fragment component implements; fragments cast their component to it.
 */
public interface FragmentComponentHolder {
}

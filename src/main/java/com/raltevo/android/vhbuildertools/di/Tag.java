package com.raltevo.android.vhbuildertools.di;

/** Marker interface. */
public interface Tag {
}

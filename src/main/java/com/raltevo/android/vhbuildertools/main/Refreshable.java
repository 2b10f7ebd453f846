package com.raltevo.android.vhbuildertools.main;

/**
 * A single method for reloading content.
 */
public interface Refreshable {
    void refresh();
}

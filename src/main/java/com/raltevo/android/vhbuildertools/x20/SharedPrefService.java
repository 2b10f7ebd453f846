package com.raltevo.android.vhbuildertools.x20;

/**
 * A named preferences store as the graph hands it out; SharedPrefServiceImpl is its implementation.
 */
public interface SharedPrefService {
    boolean contains(String key);

    void putBoolean(String key, boolean value);
}

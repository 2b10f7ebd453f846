/*
 * Gives data back through rewind and releases what it holds in cleanup.
 */
package com.raltevo.android.vhbuildertools.fetcher;

public interface DataRewinder {
    void cleanup();

    Object rewind();
}

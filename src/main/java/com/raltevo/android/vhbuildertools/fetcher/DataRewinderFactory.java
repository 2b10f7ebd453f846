/*
 * Wraps given data in a DataRewinder and reports a rewinder class.
 */
package com.raltevo.android.vhbuildertools.fetcher;

public interface DataRewinderFactory {
    DataRewinder createRewinder(Object data);

    Class getRewinderClass();
}

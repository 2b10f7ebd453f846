/*
 * Static shared slots: a lock object plus SharedState and CardinalClient references, null until
 * assigned.
 */
package com.raltevo.android.vhbuildertools.bd;

import com.raltevo.android.vhbuildertools.threeds.CardinalClient;

public class SharedState {
    public static final Object LOCK = new Object();
    public static SharedState instance;
    public static CardinalClient tracker;
}

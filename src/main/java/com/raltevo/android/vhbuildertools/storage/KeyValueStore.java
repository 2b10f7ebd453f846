/*
 * Storage contract with close, a block runner, a length, and indexed string writes.
 */
package com.raltevo.android.vhbuildertools.storage;

import kotlin.jvm.functions.Function1;

public interface KeyValueStore {

    void close();

    Object execute(Function1 block);

    long getLength();

    void putString(int index, String value);
}

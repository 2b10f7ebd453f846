/*
 * Closeable with no added members; implementers only need close().
 */
package com.raltevo.android.vhbuildertools.cache;

import java.io.Closeable;

public interface DiskCache extends Closeable {
}

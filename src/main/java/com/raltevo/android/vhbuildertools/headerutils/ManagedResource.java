/*
 * A Closeable that adds no members; close() may throw IOException.
 */
package com.raltevo.android.vhbuildertools.headerutils;

import java.io.Closeable;

public interface ManagedResource extends Closeable {
}

/*
 * Marker interface with no members.
 */
package com.raltevo.android.vhbuildertools.pool3;

public interface PoolKey {
}

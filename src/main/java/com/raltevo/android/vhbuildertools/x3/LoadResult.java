/*
 * Holds a failure Throwable, if any, alongside a dedicated lock object.
 */
package com.raltevo.android.vhbuildertools.x3;

public final class LoadResult {
    public Throwable failure;
    public final Object lock = new Object();
}

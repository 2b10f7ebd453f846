/*
 * Exposes the Holder whose released flag ResettingPool sets and clears.
 */
package com.raltevo.android.vhbuildertools.pool2;

public interface Poolable {
  Releasable.Holder getState();
}

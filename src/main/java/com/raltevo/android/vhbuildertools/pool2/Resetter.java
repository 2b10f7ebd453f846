/*
 * Prepares an element for reuse as ResettingPool.release returns it to the pool.
 */
package com.raltevo.android.vhbuildertools.pool2;

public interface Resetter {
  void reset(Object element);
}

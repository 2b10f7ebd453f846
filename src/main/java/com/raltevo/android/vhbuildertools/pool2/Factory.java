/*
 * Supplies a fresh object whenever a pool has none to hand out.
 */
package com.raltevo.android.vhbuildertools.pool2;

public interface Factory {
  Object create();
}

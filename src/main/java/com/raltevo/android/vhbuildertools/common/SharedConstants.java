/*
 * Gives every implementing type the single SharedInstances object as a constant.
 */
package com.raltevo.android.vhbuildertools.common;

public interface SharedConstants {
    SharedInstances shared = SharedInstances.instance;
}

/*
 * Re-exposes ConstantsSource.INSTANCE as an interface constant named INSTANCE.
 */
package com.raltevo.android.vhbuildertools.navigation4;

public interface ConstantsHolder {

    ConstantsSource INSTANCE = ConstantsSource.INSTANCE;
}

/*
 * Exposes the single DefaultHolder instance as a shared interface constant.
 */
package com.raltevo.android.vhbuildertools.defaults3;

public interface Constants {

    public static final DefaultHolder DEFAULT = DefaultHolder.INSTANCE;

}

/*
 * Singleton with a private constructor that holds itself and the Kotlin Unit value as constants.
 */
package com.raltevo.android.vhbuildertools.common;

import kotlin.Unit;

public final class SharedInstances {
    public static final SharedInstances instance = new SharedInstances();
    public static final Unit unit = Unit.INSTANCE;

    private SharedInstances() {
    }
}

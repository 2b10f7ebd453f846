/*
 * Singleton whose defaultState is StateValue.EMPTY; the private constructor leaves instance as the
 * only object.
 */
package com.raltevo.android.vhbuildertools.model5;

public final class StateDefaults {
    public static final StateDefaults instance = new StateDefaults();
    public static final StateValue defaultState = StateValue.EMPTY;

    private StateDefaults() {
    }
}

/*
 * Stateless singleton; the private constructor leaves INSTANCE as its only instance.
 */
package com.raltevo.android.vhbuildertools.navigation4;

public final class Reporter {

    public static final Reporter INSTANCE = new Reporter();

    private Reporter() {
    }
}

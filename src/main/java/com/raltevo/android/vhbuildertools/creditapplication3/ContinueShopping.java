/*
 * Singleton CtaEvent with a lower-case continue-shopping label, reachable only through INSTANCE.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class ContinueShopping extends CtaEvent {
    public static final ContinueShopping INSTANCE = new ContinueShopping();

    private ContinueShopping() {
        super("Continue shopping");
    }
}

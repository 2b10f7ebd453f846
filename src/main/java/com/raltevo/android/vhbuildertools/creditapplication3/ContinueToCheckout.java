/*
 * Singleton CtaEvent for continuing to checkout. The private constructor keeps INSTANCE unique.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class ContinueToCheckout extends CtaEvent {
    public static final ContinueToCheckout INSTANCE = new ContinueToCheckout();

    private ContinueToCheckout() {
        super("Continue to checkout");
    }
}

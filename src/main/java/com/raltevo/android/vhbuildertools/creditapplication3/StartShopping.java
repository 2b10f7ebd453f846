/*
 * Singleton CtaEvent for start shopping; only its label sets it apart from ContinueShopping.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class StartShopping extends CtaEvent {
    public static final StartShopping INSTANCE = new StartShopping();

    private StartShopping() {
        super("Start Shopping");
    }
}

/*
 * Singleton ScreenEvent for the declined outcome, built from a screen name, a title and a third
 * string. Unlike the two completion events, it has its own screen name.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;

public final class CreditApplicationDeclinedScreen extends ScreenEvent {
    public static final CreditApplicationDeclinedScreen INSTANCE = new CreditApplicationDeclinedScreen();

    private CreditApplicationDeclinedScreen() {
        super("CreditApplicationDeclinedScreen", "Credit Application Declined", "credit-registration-declined");
    }
}

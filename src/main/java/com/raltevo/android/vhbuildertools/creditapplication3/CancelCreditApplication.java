/*
 * Singleton CtaEvent for cancelling the credit application. The private constructor leaves
 * INSTANCE as its sole instance.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class CancelCreditApplication extends CtaEvent {
    public static final CancelCreditApplication INSTANCE = new CancelCreditApplication();

    private CancelCreditApplication() {
        super("Cancel Credit Application");
    }
}

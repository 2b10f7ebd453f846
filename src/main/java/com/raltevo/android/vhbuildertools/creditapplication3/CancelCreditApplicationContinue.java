/*
 * Singleton CtaEvent with the cancel-continue label, reached only through INSTANCE because its
 * constructor is private.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class CancelCreditApplicationContinue extends CtaEvent {
    public static final CancelCreditApplicationContinue INSTANCE = new CancelCreditApplicationContinue();

    private CancelCreditApplicationContinue() {
        super("Cancel Credit Application Continue");
    }
}

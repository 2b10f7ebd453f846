/*
 * Singleton CtaEvent with the cancel-close label, one of three cancel follow-up events along with
 * Confirm and Continue.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class CancelCreditApplicationClose extends CtaEvent {
    public static final CancelCreditApplicationClose INSTANCE = new CancelCreditApplicationClose();

    private CancelCreditApplicationClose() {
        super("Cancel Credit Application Close");
    }
}

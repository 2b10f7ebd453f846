/*
 * Singleton CtaEvent with the cancel-confirm label. The private constructor means callers reuse
 * INSTANCE rather than creating new events.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class CancelCreditApplicationConfirm extends CtaEvent {
    public static final CancelCreditApplicationConfirm INSTANCE = new CancelCreditApplicationConfirm();

    private CancelCreditApplicationConfirm() {
        super("Cancel Credit Application Confirm");
    }
}

/*
 * Singleton CtaEvent for continuing after the terms box is ticked; the label itself records that
 * condition.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class ContinueCreditTermsTicked extends CtaEvent {
    public static final ContinueCreditTermsTicked INSTANCE = new ContinueCreditTermsTicked();

    private ContinueCreditTermsTicked() {
        super("Continue Credit (terms ticked)");
    }
}

/*
 * Singleton CtaEvent for the keep-it-simple UCLI option, paired with UcliAskEveryTime.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class UcliKeepItSimple extends CtaEvent {
    public static final UcliKeepItSimple INSTANCE = new UcliKeepItSimple();

    private UcliKeepItSimple() {
        super("UCLI - Keep it simple");
    }
}

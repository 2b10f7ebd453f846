/*
 * Singleton CtaEvent for the ask-every-time UCLI option, paired with UcliKeepItSimple.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class UcliAskEveryTime extends CtaEvent {
    public static final UcliAskEveryTime INSTANCE = new UcliAskEveryTime();

    private UcliAskEveryTime() {
        super("UCLI - Ask me every time");
    }
}

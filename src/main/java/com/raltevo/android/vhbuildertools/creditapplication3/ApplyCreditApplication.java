/*
 * Single shared CtaEvent carrying the apply label. The private constructor makes INSTANCE the only
 * instance.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class ApplyCreditApplication extends CtaEvent {
    public static final ApplyCreditApplication INSTANCE = new ApplyCreditApplication();

    private ApplyCreditApplication() {
        super("Apply (Credit Application)");
    }
}

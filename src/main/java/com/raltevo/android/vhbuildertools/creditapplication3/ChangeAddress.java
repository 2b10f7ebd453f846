/*
 * Singleton CtaEvent for the change-address action, used only through INSTANCE.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class ChangeAddress extends CtaEvent {
    public static final ChangeAddress INSTANCE = new ChangeAddress();

    private ChangeAddress() {
        super("Change Address");
    }
}

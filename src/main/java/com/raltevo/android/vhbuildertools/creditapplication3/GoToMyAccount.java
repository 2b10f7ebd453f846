/*
 * Singleton CtaEvent for the go-to-account action, available only as INSTANCE.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class GoToMyAccount extends CtaEvent {
    public static final GoToMyAccount INSTANCE = new GoToMyAccount();

    private GoToMyAccount() {
        super("Go to My Account");
    }
}

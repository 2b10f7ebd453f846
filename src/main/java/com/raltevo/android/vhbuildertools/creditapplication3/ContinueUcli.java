/*
 * Singleton CtaEvent with the Continue UCLI label, reachable only through INSTANCE.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class ContinueUcli extends CtaEvent {
    public static final ContinueUcli INSTANCE = new ContinueUcli();

    private ContinueUcli() {
        super("Continue UCLI");
    }
}

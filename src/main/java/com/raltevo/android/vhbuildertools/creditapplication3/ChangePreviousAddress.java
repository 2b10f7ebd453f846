/*
 * Singleton CtaEvent for changing the previous address; only its label sets it apart from
 * ChangeAddress.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class ChangePreviousAddress extends CtaEvent {
    public static final ChangePreviousAddress INSTANCE = new ChangePreviousAddress();

    private ChangePreviousAddress() {
        super("Change Previous Address");
    }
}

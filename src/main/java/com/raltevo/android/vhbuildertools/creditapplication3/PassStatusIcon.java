/*
 * Singleton ScreenEvent for the completion screen's accepted case. It shares its screen name and
 * title with AssumedPassStatusIcon; only the third string differs.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;

public final class PassStatusIcon extends ScreenEvent {
    public static final PassStatusIcon INSTANCE = new PassStatusIcon();

    private PassStatusIcon() {
        super("CreditApplicationCompleteScreen", "Credit Application Complete", "credit-registration-accepted");
    }
}

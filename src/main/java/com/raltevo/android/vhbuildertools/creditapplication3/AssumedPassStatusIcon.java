/*
 * Singleton ScreenEvent for the completion screen's referred case. It shares its screen name and
 * title with PassStatusIcon; only the third string differs.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;

public final class AssumedPassStatusIcon extends ScreenEvent {
    public static final AssumedPassStatusIcon INSTANCE = new AssumedPassStatusIcon();

    private AssumedPassStatusIcon() {
        super("CreditApplicationCompleteScreen", "Credit Application Complete", "credit-registration-referred");
    }
}

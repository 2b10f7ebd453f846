/*
 * Singleton ScreenEvent for step 1 of the credit application. Its third string differs from those
 * of the step 2 and step 3 events.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;

public final class CreditApplicationStepOneScreen extends ScreenEvent {
    public static final CreditApplicationStepOneScreen INSTANCE = new CreditApplicationStepOneScreen();

    private CreditApplicationStepOneScreen() {
        super("CreditApplicationStepOneScreen", "Credit Application Step 1", "credit-registration-application");
    }
}

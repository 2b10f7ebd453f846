/*
 * Singleton ScreenEvent for step 2, which sits between the step 1 and step 3 screen events. Each
 * is shared through a static INSTANCE.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;

public final class CreditApplicationStepTwoScreen extends ScreenEvent {
    public static final CreditApplicationStepTwoScreen INSTANCE = new CreditApplicationStepTwoScreen();

    private CreditApplicationStepTwoScreen() {
        super("CreditApplicationStepTwoScreen", "Credit Application Step 2", "credit-registration-ucli");
    }
}

/*
 * Singleton ScreenEvent for step 3, the last of the three numbered application screens. Each of
 * the three is built from a screen name, a title and a third string.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;

public final class CreditApplicationStepThreeScreen extends ScreenEvent {
    public static final CreditApplicationStepThreeScreen INSTANCE = new CreditApplicationStepThreeScreen();

    private CreditApplicationStepThreeScreen() {
        super("CreditApplicationStepThreeScreen", "Credit Application Step 3", "credit-registration-agreement");
    }
}

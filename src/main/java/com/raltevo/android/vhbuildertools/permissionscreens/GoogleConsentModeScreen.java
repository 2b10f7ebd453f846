/*
 * Provides a singleton ScreenEvent for the consent-mode request screen, passing its screen name, a
 * display string and a null third argument.
 */
package com.raltevo.android.vhbuildertools.permissionscreens;

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;

public final class GoogleConsentModeScreen extends ScreenEvent {
    public static final GoogleConsentModeScreen INSTANCE = new GoogleConsentModeScreen();

    private GoogleConsentModeScreen() {
        super("GoogleConsentModeRequestScreen", "Want more from the app?", null);
    }
}

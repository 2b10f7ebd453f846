/*
 * Provides a singleton ScreenEvent for the notification permission request screen, passing its
 * screen name, a display string and a null third argument.
 */
package com.raltevo.android.vhbuildertools.permissionscreens;

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;

public final class NotificationPermissionScreen extends ScreenEvent {
    public static final NotificationPermissionScreen INSTANCE = new NotificationPermissionScreen();

    private NotificationPermissionScreen() {
        super("NotificationPermissionRequestScreen", "Push Notifications", null);
    }
}

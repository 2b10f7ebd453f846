/*
 * Holds the resource id used for the notification channel name.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

public final class NotificationResources {
    public static int notification_channel_name = 2131952504;

    private NotificationResources() {
    }
}

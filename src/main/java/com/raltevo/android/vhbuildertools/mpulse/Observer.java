/*
 * Callback contract for NotificationCenter; onNotification runs on the posting thread while the
 * center's lock is held.
 */
package com.raltevo.android.vhbuildertools.mpulse;

public interface Observer {
    public abstract void onNotification(NotificationCenter.Notification object);
}

package com.akamai.android;

import java.util.Map;

/** A component that takes Firebase Cloud Messaging push data; true when it handled the message. */
public interface AkaPushNotificationHandler {
    boolean handlePushNotification(Map<String, String> messageData);
}

package com.raltevo.android.vhbuildertools.pushevents

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf

/**
 * A push message arrived (ResponsysMessagingService.onMessageReceived), tracked whether or not
 * notifications may be shown. Its event name is the class name's, "push_notification_received";
 * each parameter goes under its own name.
 */
class PushNotificationReceivedEvent(
    title: String,
    message: String?,
    campaign: String?,
    isNotificationEnabled: Boolean,
) : AnalyticsEvent(
    name = "push_notification_received",
    params = bundleOf(
        "title" to title,
        "message" to message,
        "campaign" to campaign,
        "is_notification_enabled" to isNotificationEnabled
    )
)

/*
 * Builds a notification from the message's data map, posts it, and then tracks a received event
 * with the given title, text and campaign.
 */
package com.raltevo.android.vhbuildertools.pushnotifications

import com.raltevo.android.vhbuildertools.pushevents.PushNotificationReceivedEvent
import com.google.firebase.messaging.RemoteMessage
import uk.co.ralvavio.nbrownapp.core.pushnotifications.ResponsysMessagingService

suspend fun ResponsysMessagingService.showNotification(
    remoteMessage: RemoteMessage,
    title: String,
    text: String,
    campaign: String
) {
    val notification = buildNotification(remoteMessage.data)
    // A null tag and id 0 mean each post made this way replaces the previous one.
    notificationManagerCompat.notify(
        null,
        0,
        notification
    )
    analyticsService.track(
        PushNotificationReceivedEvent(
            title,
            text,
            campaign,
            isNotificationEnabled = true
        )
    )
}

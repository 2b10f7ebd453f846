/*
 * Handles incoming push messages and token refreshes on top of BasePushMessagingService, with its
 * collaborators supplied by field injection. onMessageReceived tracks an analytics event for every
 * message. Only if posting notifications is allowed does it register the "general" channel and
 * launch a coroutine that builds and posts the notification. buildNotification reads the title,
 * alert, campaign, deep link and image keys from the data map. It may fetch an image on the IO
 * dispatcher, and it points the tap intent at the launcher activity with a UTM-tagged deep link
 * and attribution extras.
 */
package uk.co.ralvavio.nbrownapp.core.pushnotifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.bundleOf

import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.raltevo.android.vhbuildertools.pushevents.PushNotificationReceivedEvent
import com.raltevo.android.vhbuildertools.pushnotifications.BasePushMessagingService
import com.raltevo.android.vhbuildertools.pushnotifications.R
import com.google.firebase.messaging.RemoteMessage
import dagger.Lazy
import com.evdenor.manager.EvdeNorManager

import java.io.IOException
import java.net.URL
import javax.inject.Inject

class ResponsysMessagingService : BasePushMessagingService() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appsFlyerLib: AppsFlyerLib

    @Inject
    lateinit var evdeNorManager: EvdeNorManager

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var brand: Brand

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var crashReportingService: CrashReportingService

    /**
     * Dagger's Lazy defers resolving the icon resource id until get() is first called in
     * buildNotification.
     */
    @Inject
    lateinit var pushNotificationSmallIconResId: Lazy<Int>

    @Inject
    lateinit var launcherActivityClass: Class<*>

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val ioDispatcher = Dispatchers.IO

    /**
     * It is suspend because fetchImage may wait on a network download, so it must be called from a
     * coroutine, as onMessageReceived does.
     */
    suspend fun buildNotification(params: Map<String, String?>): Notification {
        // A missing "title" falls back to the brand's display name, while a missing "alert" leaves
        // the message null.
        val title: String = params["title"] ?: brand.displayName
        val message: String? = params["alert"]
        // Chained rather than apply {}: Style has a member apply(builder) that would take the block.
        var style: NotificationCompat.Style = NotificationCompat.BigTextStyle()
            .bigText(message)
            .setBigContentTitle(title)

        // A picture style replaces the big text style when the push carries an image.
        fetchImage(params)
            ?.setBigContentTitle(title)
            ?.also { style = it }

        // The "general" id must match the channel that onMessageReceived registers, because from
        // API 26 a notification posted to an unregistered channel is not shown.
        val builder = NotificationCompat.Builder(context, "general")
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setSmallIcon(pushNotificationSmallIconResId.get())
        builder.setStyle(style)

        // Absent "c" or engagement-id keys become empty strings, so the UTM query and the extras
        // still receive a string.
        val campaign = params["c"] ?: ""
        val engagementId = params[EvdeNorManager.EVDENOR_ENGAGEMENTID_KEY] ?: ""
        val intent = Intent(context, launcherActivityClass).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Without a "p_dl" key, data stays null and the launcher activity opens with no deep
            // link.
            data = params["p_dl"]?.let {
                // Relative deep links are resolved against the brand's base URL.
                val deeplink = if (it.startsWith("http")) it else brand.brandBaseUrl + it
                val utmQuery = "utm_campaign=$campaign&utm_medium=push&utm_source=push"

                if (Uri.parse(deeplink).queryParameterNames.isEmpty()) {
                    Uri.parse("$deeplink?$utmQuery")
                } else {
                    Uri.parse("$deeplink&$utmQuery")
                }
            }
            // The regex strips every whitespace run from the interpolated text, so the "af" extra
            // becomes a compact JSON string; whitespace inside the campaign value is removed as
            // well.
            putExtras(
                bundleOf(
                    "af"
                            to
                            """
                    {
                        "pid": "responsys_int",
                        "is_retargeting": "true",
                        "c": "$campaign"
                    }
                """
                        .replace(Regex("\\s+"), ""),
                    "push.title" to title,
                    "push.text" to message,
                    "push.campaign" to campaign,
                    "responsys.engagementId" to engagementId,
                )
            )
        }

        // A per-notification request code gives each notification its own PendingIntent
        // identity; FLAG_IMMUTABLE is needed for API 31 and up.
        builder.setContentIntent(PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        ))

        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true)
        return builder.build()
    }

    /**
     * Returns null in three cases: there is no "p_img" key, the download throws IOException, or
     * BitmapFactory cannot decode the bytes. In each case the caller keeps the big-text style.
     */
    private suspend fun fetchImage(params: Map<String, String?>): NotificationCompat.BigPictureStyle? {
        return params["p_img"]
            ?.let {
                // The download runs on the IO dispatcher so the calling coroutine's thread is not
                // blocked, and use closes the stream even if decoding throws.
                withContext(ioDispatcher) {
                    try {
                        URL(it).openStream().use { stream -> BitmapFactory.decodeStream(stream) }
                    } catch (e: IOException) {
                        null
                    }
                }
            }
            ?.let {
                NotificationCompat.BigPictureStyle().bigPicture(it)
            }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.data["title"] ?: brand.displayName
        val message = remoteMessage.data["alert"]
        val campaign = remoteMessage.data["c"]

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
        // posting is treated as allowed.
        val isNotificationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        } else true

        // The event is tracked before the permission gate, so received pushes are counted even
        // when nothing is displayed.
        analyticsService.track(PushNotificationReceivedEvent(title, message, campaign, isNotificationEnabled))

        if (isNotificationEnabled) {
            // High importance allows heads-up display. Creating a channel whose id already exists
            // does not duplicate it, so this runs safely on every message.
            val channel = NotificationChannelCompat.Builder("general", NotificationManager.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.notification_channel_name))
                .build()
            // Registers the channel with the system notification manager.
            notificationManagerCompat.createNotificationChannel(channel)

            // Building runs in the injected scope because it may download an image. The
            // notification id is the current time in milliseconds truncated by toInt to its low 32
            // bits.
            coroutineScope.launch {
                context.getSystemService(NotificationManager::class.java)
                    .notify(System.currentTimeMillis().toInt(), buildNotification(remoteMessage.data))
            }
        }
    }

    /**
     * A new FCM token goes to both the Responsys EvdeNor manager and AppsFlyer's uninstall
     * tracking.
     */
    override fun onNewToken(token: String) {
        evdeNorManager.setDeviceToken(token)
        appsFlyerLib.updateServerUninstallToken(context, token)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

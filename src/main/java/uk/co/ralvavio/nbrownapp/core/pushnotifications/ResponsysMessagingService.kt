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

import androidx.core.graphics.drawable.IconCompat

import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.brand.Brand
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.h3.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.raltevo.android.vhbuildertools.pushevents.PushNotificationReceivedEvent
import com.raltevo.android.vhbuildertools.pushnotifications.BaseMessagingService
import com.raltevo.android.vhbuildertools.pushnotifications.R
import com.raltevo.android.vhbuildertools.y4.e0
import com.raltevo.android.vhbuildertools.y4.h0
import com.raltevo.android.vhbuildertools.y4.q
import com.raltevo.android.vhbuildertools.y4.w
import com.raltevo.android.vhbuildertools.y4.x
import com.raltevo.android.vhbuildertools.y4.z
import com.google.firebase.messaging.RemoteMessage
import com.evdenor.manager.EvdeNorManager

import java.net.URL
import javax.inject.Inject

/**
 * Handles incoming push messages: it records an analytics event and, if notifications are allowed,
 * registers the "general" channel and posts a notification built from the message data.
 */
class ResponsysMessagingService : BaseMessagingService() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appsFlyerLib: AppsFlyerLib

    @Inject
    lateinit var evdeNorManager: EvdeNorManager

    @Inject
    lateinit var notificationManagerCompat: h0

    @Inject
    lateinit var brand: Brand

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var backgroundDispatcher: CrashReportingService

    @Inject
    lateinit var pushNotificationSmallIconResId: com.raltevo.android.vhbuildertools.kv.a<Int>

    @Inject
    lateinit var launcherActivityClass: Class<*>

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val ioDispatcher = Dispatchers.IO

    private suspend fun buildNotification(params: Map<String, String?>): Notification {
        // The title falls back to the brand's display name; the "alert" text may be null.
        val title: String = params["title"] ?: brand.displayName()
        val message: String? = params["alert"]
        var style: e0 = x().apply {
            e = z.b(message)
            b_5 = z.b(title)
        }

        // A picture style replaces the big text style when the push carries an image.
        fetchImage(params)
            ?.apply { b_5 = z.b(title) }
            ?.also { style = it }

        // The channel id must match the "general" channel registered in onMessageReceived.
        val builder = z(context, "general")
        builder.e_3 = z.b(title)
        builder.f_3 = z.b(message)
        builder.N.icon = pushNotificationSmallIconResId.get()
        builder.g(style)

        val campaign = params["c"] ?: ""
        val engagementId = params[EvdeNorManager.EVDENOR_ENGAGEMENTID_KEY] ?: ""
        val intent = Intent(context, launcherActivityClass).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            data = params["p_dl"]?.let {
                // Relative deep links are resolved against the brand's base URL.
                val deeplink = if (it.startsWith("http")) it else brand.baseUrl() + it
                val utmQuery = "utm_campaign=$campaign&utm_medium=push&utm_source=push"

                // The UTM query is added with '?' or '&' depending on whether the link already has
                // a query. For example, "/sale" becomes
                // "/sale?utm_campaign=X&utm_medium=push&utm_source=push", and "/sale?a=1" gets
                // "&utm_campaign=..." added.
                if (Uri.parse(deeplink).queryParameterNames.isEmpty()) {
                    Uri.parse("$deeplink?$utmQuery")
                } else {
                    Uri.parse("$deeplink&$utmQuery")
                }
            }
            // The "af" extra is a compact JSON string; all whitespace is removed, including any
            // inside the campaign value.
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

        // Request code 0 with no update flag means every notification shares one PendingIntent
        // identity; FLAG_IMMUTABLE is needed for API 31 and up.
        builder.g = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        builder.d(Notification.FLAG_AUTO_CANCEL, true)
        return builder.a()
    }

    private suspend fun fetchImage(params: Map<String, String?>): w? {
        // With no "p_img" key the result is null and the big text style is kept. When an image URL
        // is given, the download runs on IO before the notification is built, so a slow host
        // delays the post; a failed decode that returns null also falls back to the text style.
        return params["p_img"]
            ?.let {
                withContext(ioDispatcher) {
                    BitmapFactory.decodeStream(URL(it).openStream())
                }
            }
            ?.let {
                w().apply { e = IconCompat.createWithBitmap(it) }
            }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.W()["title"] ?: brand.displayName()
        val message = remoteMessage.W()["alert"]
        val campaign = remoteMessage.W()["c"]

        // Before API 33 there is no runtime notification permission, so notifications count as
        // enabled.
        val isNotificationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.raltevo.android.vhbuildertools.a5.a.a(context, android.Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        } else true

        // The receipt event is tracked even when notifications are disabled, with the permission
        // state included.
        analyticsService.track(PushNotificationReceivedEvent(title, message, campaign, isNotificationEnabled))

        if (isNotificationEnabled) {
            // The channel must exist before notify. Creating it again with the same id on every
            // message does not change settings the user has already altered.
            val channel = q.d("general", NotificationManager.IMPORTANCE_HIGH).a
            channel.b_5 = context.getString(R.string.notification_channel_name)

            // Registers the channel with the system notification manager.
            val notificationChannel = q.a.c(channel.a_8, channel.b_5, channel.c_5)
            // These calls copy each channel setting onto the platform NotificationChannel.
            q.a.p(notificationChannel, channel.d)
            q.a.q(notificationChannel, channel.e)
            q.a.s(notificationChannel, channel.f)
            q.a.t(notificationChannel, channel.g, channel.h)
            q.a.d(notificationChannel, channel.i)
            q.a.r(notificationChannel, channel.j)
            q.a.u(notificationChannel, channel.l)
            q.a.e(notificationChannel, channel.k)
            // The conversation fields are set only on API 30 and up, and only when both ids are
            // present.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val parentChannelId = channel.m
                val conversationId = channel.n
                if (parentChannelId != null && conversationId != null) {
                    q.c.d(notificationChannel, parentChannelId, conversationId)
                }
            }
            h0.b.a(notificationManagerCompat.b_5, notificationChannel)

            // Building the notification suspends for the image fetch, so it runs in the injected
            // scope rather than on the callback thread.
            coroutineScope.launch {
                context.getSystemService(NotificationManager::class.java)
                    .notify(System.currentTimeMillis().toInt(), buildNotification(remoteMessage.W()))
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

/*
 * Forwards Firebase pushes and tokens to the EvdeNorManager push manager and to AppsFlyer. When a
 * push is a Responsys push, an "af" attribution JSON entry is written into its data before the
 * manager handles it; other messages are not handled here. Each new token goes to both services.
 */
package uk.co.ralvavio.nbrownapp.helpers

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evdenor.manager.EvdeNorManager

class RalvaVioFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val pushManager = EvdeNorManager.getInstance(applicationContext)
        if (pushManager.isResponsysPush(remoteMessage)) {
            val data: MutableMap<String, String> = remoteMessage.data

            // If the message has no "c" key, the literal text null ends up inside the quotes.
            data["af"] = "{" +
                    "\"pid\":\"responsys_init\"," +
                    "\"is_retargeting\":\"true\"," +
                    "\"c\":\"${remoteMessage.data["c"]}\"" +
                    "}"

            pushManager.handleMessage(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        EvdeNorManager.getInstance(applicationContext).setDeviceToken(token)

        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}

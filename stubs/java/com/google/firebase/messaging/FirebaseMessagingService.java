// Stand-in for Firebase Cloud Messaging's service (firebase-messaging is kept out: pushes and
// tokens would come from Google's servers). No message or token arrives from outside; a
// MESSAGING_EVENT or NEW_TOKEN intent started on the service (as Google Play services starts it) is
// handed on as the library does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of the app's push services: subclasses override onMessageReceived and onNewToken.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    /** The message's data are the intent's string extras; a new token is the "token" extra. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        Bundle extras = intent == null ? null : intent.getExtras();
        if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Map<String, String> data = new HashMap<>();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) data.put(key, (String) value);
                }
            }
            onMessageReceived(new RemoteMessage(data));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action) && extras != null) {
            onNewToken(extras.getString("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

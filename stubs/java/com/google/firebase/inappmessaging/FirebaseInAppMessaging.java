// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry): the members
// the app calls, with the library's names. No campaigns exist here, so a trigger only is logged.
package com.google.firebase.inappmessaging;

import android.util.Log;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
        Log.i("FIAM.Headless", "Programmatically trigger: " + eventName);
    }
}

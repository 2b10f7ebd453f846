package com.raltevo.android.vhbuildertools.main;

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags;
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.eventstream.EventStream;
import com.raltevo.android.vhbuildertools.inappmessaging.InAppMessaging;
import androidx.lifecycle.Observer;
import com.raltevo.android.vhbuildertools.messagingtriggers.MessagingLog;
import com.raltevo.android.vhbuildertools.messagingtriggers.ProgrammaticTriggers;
import com.raltevo.android.vhbuildertools.utils.CommonUtils;
import com.google.firebase.FirebaseApp;

import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

/**
 * Fires the bag_redirect in-app message trigger when the count is positive and in-app messaging is
 * enabled.
 */
public final class InAppMessagingTrigger implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Integer count = (Integer) obj;
        MainActivity.IntentFactory intentFactory = MainActivity.Companion;
        FeatureFlags.INSTANCE.getClass();
        // Returns early for a count of zero or less or when the remote config flag is off; a null
        // count would throw here.
        if (!CommonUtils.isConfigEnabled(RemoteConfigManager.companion, "inAppMessaging_enabled") || count.intValue() <= 0) {
            return;
        }
        AppConfig.INSTANCE.getClass();
        // Gets the programmatic triggers from the default Firebase app's in-app messaging
        // component.
        ProgrammaticTriggers triggers = FirebaseApp.getInstance().get(InAppMessaging.class).triggers;
        triggers.getClass();
        // Logs the trigger before sending it to the listener's event stream emitter.
        MessagingLog.log("Programmatically trigger: bag_redirect");
        ((EventStream.Emitter) triggers.listener.target).send("bag_redirect");
    }
}

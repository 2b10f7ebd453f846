package com.raltevo.android.vhbuildertools.main;

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags;
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager;
import androidx.lifecycle.Observer;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

/**
 * Fires the bag_redirect in-app message trigger when the count is positive and in-app messaging is
 * enabled.
 */
public final class InAppMessagingTrigger implements Observer<Integer> {
    @Override
    public final void onChanged(Integer count) {
        FeatureFlags.INSTANCE.getClass();
        // Returns early for a count of zero or less or when the remote config flag is off; a null
        // count would throw here.
        if (!RemoteConfigManager.companion.isFeatureEnabled("inAppMessaging_enabled") || count.intValue() <= 0) {
            return;
        }
        // The default Firebase app's in-app messaging logs the trigger, then sends it to its
        // listener.
        FirebaseInAppMessaging.getInstance().triggerEvent("bag_redirect");
    }
}

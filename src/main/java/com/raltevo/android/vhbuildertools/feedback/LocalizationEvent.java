/*
 * Listens for one broadcast action string: the inner receiver accepts a non-null intent whose
 * action equals the string getAction returns, then calls dispatch with null on its enclosing
 * event.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalizationEvent extends BroadcastEvent {
    public final LocalizationReceiver receiver = new LocalizationReceiver();
    @Override
    public final String getAction() {
        return "com.zalbetia.digital.mobilesdk.localization_action";
    }

    @Override
    public final void dispatch(Object o) {
    }

    @Override
    public final BroadcastReceiver getReceiver() {
        return receiver;
    }

    private class LocalizationReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The literal repeats the one in getAction, so changing one without the other makes
            // the receiver ignore the action that getAction names.
            if (null != intent && "com.zalbetia.digital.mobilesdk.localization_action".equals(intent.getAction())) {
                LocalizationEvent.this.dispatch(null);
            }

        }
    }
}

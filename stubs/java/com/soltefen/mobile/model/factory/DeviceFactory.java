// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: only the members the app calls.
package com.soltefen.mobile.model.factory;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DeviceFactory {
    private DeviceFactory() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context == null ? null : context.getResources().getDisplayMetrics();
    }
}

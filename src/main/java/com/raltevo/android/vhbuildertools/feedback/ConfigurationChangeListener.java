/*
 * Sets the owning host's orientationChanged flag when the orientation is portrait or landscape
 * while the host is active and holds items; the memory callbacks do nothing.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public class ConfigurationChangeListener implements ComponentCallbacks2 {
    public final FeedbackHost owner;

    public ConfigurationChangeListener(FeedbackHost owner) {
        this.owner = owner;
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
        // The orientation is read from the shared context's resources, not from newConfig.
        int i = ContextProvider.getInstance().getContext().getResources().getConfiguration().orientation;
        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE; any other
        // value is ignored.
        if (i != 1 && i != 2) {
            return;
        }
        // Nothing is flagged while paused or when the item list is empty.
        if (this.owner.paused || this.owner.items.size() <= 0) {
            return;
        }
        this.owner.orientationChanged = true;
    }

    @Override // android.content.ComponentCallbacks
    public void onLowMemory() {
    }

    @Override // android.content.ComponentCallbacks2
    public void onTrimMemory(int level) {
    }
}

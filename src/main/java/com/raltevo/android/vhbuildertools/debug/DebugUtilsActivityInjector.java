/*
 * Injects DebugUtilsActivity when its context becomes available. On the first callback it marks
 * the activity injected and copies a value from the activity's generated component into its
 * uiFactory field.
 */
package com.raltevo.android.vhbuildertools.debug;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.resources3.ActivityContext;

import uk.co.ralvavio.nbrownapp.debug.feature.DebugUtilsActivity;
import uk.co.ralvavio.nbrownapp.debug.feature.Hilt_DebugUtilsActivity;

public class DebugUtilsActivityInjector implements OnContextAvailableListener {
    public final Hilt_DebugUtilsActivity activity;

    public DebugUtilsActivityInjector(Hilt_DebugUtilsActivity hilt_DebugUtilsActivity) {
        this.activity = hilt_DebugUtilsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DebugUtilsActivity hilt_DebugUtilsActivity = this.activity;
        // Inject only once per activity instance
        if (!hilt_DebugUtilsActivity.injected) {
            // The flag is set before the lookup, so any later context callback on this instance
            // skips the block.
            hilt_DebugUtilsActivity.injected = true;
            // The component is cast to ActivityContext, and appStateHolder.get() on its
            // appComponent supplies the value stored in uiFactory.
            ActivityContext holder = (ActivityContext) hilt_DebugUtilsActivity.generatedComponent();
            ((DebugUtilsActivity) hilt_DebugUtilsActivity).uiFactory = (androidx.compose.ui.text.font.FontFamily) holder.appComponent.appStateHolder.get();
        }
    }
}

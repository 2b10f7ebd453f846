/*
 * Listener that fills the SizeGuideActivity's analyticsService and fontFamily fields from
 * providers held by its generated component's AppComponent2. Those fields stay unset until this
 * context-available callback has run.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import androidx.compose.ui.text.font.FontFamily;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;

import uk.co.ralvavio.nbrownapp.sizeguide.feature.Hilt_SizeGuideActivity;
import uk.co.ralvavio.nbrownapp.sizeguide.feature.SizeGuideActivity;

// Injects the activity's dependencies once its context becomes available.
public class SizeGuideActivityInjector implements OnContextAvailableListener {
    public final Hilt_SizeGuideActivity activity;

    public SizeGuideActivityInjector(Hilt_SizeGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SizeGuideActivity hilt_SizeGuideActivity = this.activity;
        // The injected flag is set before the lookups, so later context callbacks on the same
        // activity do nothing and the providers are queried only once.
        if (!hilt_SizeGuideActivity.injected) {
            hilt_SizeGuideActivity.injected = true;
            // These casts assume the activity is a SizeGuideActivity and its component is an
            // ActivityContext; any other type throws ClassCastException.
            SizeGuideMarker component = (SizeGuideMarker) hilt_SizeGuideActivity.generatedComponent();
            SizeGuideActivity sizeGuideActivity = (SizeGuideActivity) hilt_SizeGuideActivity;
            AppComponent2 appComponent2 = ((ActivityContext) component).appComponent;
            sizeGuideActivity.analyticsService = (AnalyticsService) appComponent2.analyticsTracker.get();
            sizeGuideActivity.fontFamily = (FontFamily) appComponent2.appStateHolder.get();
        }
    }
}

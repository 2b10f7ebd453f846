/*
 * Injects dependencies into the credit activity once its context becomes available. On the first
 * callback it sets the activity's injected flag and takes the generated component from the
 * activity. It then copies two provider values into fields of the activity. Later callbacks do
 * nothing.
 */
package com.raltevo.android.vhbuildertools.creditapplication2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import androidx.compose.ui.text.font.FontFamily;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;

import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity;
import uk.co.ralvavio.nbrownapp.credit.feature.Hilt_CreditApplicationActivity;

public class CreditActivityContextListener implements OnContextAvailableListener {
    public final Hilt_CreditApplicationActivity activity;

    public CreditActivityContextListener(Hilt_CreditApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CreditApplicationActivity activity = this.activity;
        // The flag is set before the work, so a repeated callback returns at once instead of
        // injecting twice.
        if (!activity.injected) {
            activity.injected = true;
            ActivityContext injector = (ActivityContext) activity.generatedComponent();
            // The cast requires the passed activity to be a CreditApplicationActivity; any other
            // subclass throws ClassCastException here.
            CreditApplicationActivity creditActivity = (CreditApplicationActivity) activity;
            AppComponent2 appComponent = injector.appComponent;
            creditActivity.analyticsTracker = (AnalyticsService) appComponent.analyticsTracker.get();
            // The value from appStateHolder is stored as a FontFamily, so that provider has to
            // yield one or the cast throws.
            creditActivity.fontFamily = (FontFamily) appComponent.appStateHolder.get();
        }
    }
}

package com.raltevo.android.vhbuildertools.sizeguides;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.compose.ui.text.font.FontFamily;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;

import uk.co.ralvavio.nbrownapp.account.feature.sizeguides.Hilt_SizeGuidesActivity;
import uk.co.ralvavio.nbrownapp.account.feature.sizeguides.SizeGuidesActivity;

// Injects the account size guides screen's fields once its context becomes available, as
// sizeguide.SizeGuideActivityInjector does for the product's size guide screen.
public class SizeGuidesActivityInjector implements OnContextAvailableListener {
    public final Hilt_SizeGuidesActivity activity;

    public SizeGuidesActivityInjector(Hilt_SizeGuidesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            AppComponent2 appComponent2 = ((ActivityContext) activity.generatedComponent()).appComponent;
            SizeGuidesActivity sizeGuidesActivity = (SizeGuidesActivity) activity;
            sizeGuidesActivity.analyticsService = (AnalyticsService) appComponent2.analyticsTracker.get();
            sizeGuidesActivity.fontFamily = (FontFamily) appComponent2.appStateHolder.get();
            sizeGuidesActivity.sizeGuidesNavigator = new SizeGuidesNavigator();
        }
    }
}

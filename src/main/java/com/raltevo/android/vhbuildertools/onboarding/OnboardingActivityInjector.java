/*
 * Performs field injection for the onboarding activity. It reaches the app-level component through
 * the activity's generated component and fills the analytics service and font family fields from
 * that component's providers.
 */
package com.raltevo.android.vhbuildertools.onboarding;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import androidx.compose.ui.text.font.FontFamily;

import uk.co.ralvavio.nbrownapp.onboarding.feature.Hilt_OnboardingActivity;
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingActivity;

/**
 * Injects the onboarding activity's dependencies once, when its context becomes available.
 */
public class OnboardingActivityInjector implements OnContextAvailableListener {
    public final Hilt_OnboardingActivity activity;

    public OnboardingActivityInjector(Hilt_OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_OnboardingActivity hiltActivity = activity;
        // The injected flag is set before the fields are filled, so any later context callback on
        // the same activity skips injection.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            OnboardingActivityComponent component = (OnboardingActivityComponent) hiltActivity.generatedComponent();
            // These casts require the Hilt base activity to be an OnboardingActivity and its
            // generated component to be an ActivityContext; otherwise a ClassCastException is
            // thrown.
            OnboardingActivity onboardingActivity = (OnboardingActivity) hiltActivity;
            AppComponent2 singletonComponent = ((ActivityContext) component).appComponent;
            onboardingActivity.analyticsService = (AnalyticsService) singletonComponent.analyticsTracker.get();
            onboardingActivity.fontFamily = (FontFamily) singletonComponent.appStateHolder.get();
        }
    }
}

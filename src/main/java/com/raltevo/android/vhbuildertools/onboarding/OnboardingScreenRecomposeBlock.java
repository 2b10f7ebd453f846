/*
 * Restarts the onboarding content composable during recomposition. It captures the navigator, the
 * item list, the back and skip button flags and the original changed flags, and on invoke calls
 * OnboardingContent again with the given composer.
 */
package com.raltevo.android.vhbuildertools.onboarding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import androidx.compose.runtime.Composer;

public final class OnboardingScreenRecomposeBlock implements Function2 {
    public final DestinationsNavigator tracker;
    public final List items;
    public final boolean showBackButton;
    public final boolean showSkipButton;
    public final int changedFlags;

    public OnboardingScreenRecomposeBlock(DestinationsNavigator tracker, List items, boolean showBackButton, boolean showSkipButton, int changed) {
        this.tracker = tracker;
        this.items = items;
        this.showBackButton = showBackButton;
        this.showSkipButton = showSkipButton;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // The stored flags get their lowest bit set and then pass through updateChangedFlags; for
        // example, a stored 4 becomes 5 before that call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DestinationsNavigator tracker = this.tracker;
        boolean showBackButton = this.showBackButton;
        boolean showSkipButton = this.showSkipButton;
        OnboardingScreenKt.OnboardingContent(tracker, this.items, showBackButton, showSkipButton, composer, changed);
        return Unit.INSTANCE;
    }
}

package com.raltevo.android.vhbuildertools.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the composable lambdas used by the onboarding screen.
 */
public final class OnboardingComposables {
    /**
     * Lambdas are static, so one instance of each is shared by all callers.
     */
    public static final OnboardingComposables INSTANCE = new OnboardingComposables();

    /**
     * Lambda for the onboarding screen content.
     */
    public static final ComposableLambda onboardingScreenLambda = new ComposableLambda(1874625110, false, OnboardingScreenContent.INSTANCE);

    /**
     * Lambda that shows {@link #onboardingScreenLambda} inside the bottom sheet host.
     */
    public static final ComposableLambda onboardingPreviewLambda = new ComposableLambda(-1299747200, false, OnboardingScreenPreview.INSTANCE);
}

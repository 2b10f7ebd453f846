package com.raltevo.android.vhbuildertools.onboarding;

/**
 * Resource IDs for drawable assets used in the onboarding screens.
 */
public final class OnboardingDrawableIds {

    /**
     * Resource ID for the onboarding screen 1 image.
     */
    public static int onboarding_1 = 2131231391;

    /**
     * Resource ID for the onboarding screen 2 image.
     */
    public static int onboarding_2 = 2131231392;

    /**
     * Resource ID for the onboarding screen 3 image.
     */
    public static int onboarding_3 = 2131231393;

    /**
     * Resource ID for the onboarding screen 4 image.
     */
    public static int onboarding_4 = 2131231394;

    /**
     * Resource ID for the Google consent screen image.
     */
    public static int onboarding_google_consent = 2131231395;

    /**
     * Resource ID for the notification screen image.
     */
    public static int onboarding_notification = 2131231396;

    /**
     * Private constructor to prevent instantiation.
     */
    private OnboardingDrawableIds() {
    }
}

package com.raltevo.android.vhbuildertools.onboarding;

/**
 * String resource IDs used by the onboarding module.
 */
public final class OnboardingStringIds {
    /**
     * String resource identifier for "Next" button text.
     */
    public static int onboarding_next = 2131952509;

    /**
     * String resource identifier for "Start shopping" text.
     */
    public static int start_shopping = 2131952911;
    /**
     * String resource identifier for the enable notifications title.
     */
    public static int enable_notifications = 2131952042;
    /**
     * String resource identifier for the enable notifications description.
     */
    public static int enable_notifications_description = 2131952043;

    /**
     * String resources for the Google consent screen.
     */
    public static int google_consent_deny_button = 2131952184;
    /**
     * Consent screen description text.
     */
    public static int google_consent_description = 2131952185;
    /**
     * Consent screen grant button text.
     */
    public static int google_consent_grant_button = 2131952186;
    /**
     * Consent screen title text.
     */
    public static int google_consent_title = 2131952187;

    /**
     * String resource for "Not now" button text.
     */
    public static int not_now = 2131952501;
    /**
     * String resources for the notifications enabled screen.
     */
    public static int notifications_enabled = 2131952505;
    /**
     * Description shown on the notifications enabled screen.
     */
    public static int notifications_enabled_description = 2131952506;

    /**
     * Private so this holder of constants is never instantiated.
     */
    private OnboardingStringIds() {
    }
}

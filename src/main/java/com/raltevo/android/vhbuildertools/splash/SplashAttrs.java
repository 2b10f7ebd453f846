package com.raltevo.android.vhbuildertools.splash;

/**
 * Holds static integer attribute ids for the splash screen. Values are used as given and read by
 * name.
 */
public final class SplashAttrs {
    public static int postSplashScreenTheme = 2130969556;
    public static int splashScreenIconSize = 2130969699;
    public static int windowSplashScreenAnimatedIcon = 2130969984;
    public static int windowSplashScreenAnimationDuration = 2130969985;
    public static int windowSplashScreenBackground = 2130969986;
    public static int windowSplashScreenIconBackgroundColor = 2130969987;

    /**
     * Private constructor, so the class is only a holder of static fields.
     */
    private SplashAttrs() {
    }
}

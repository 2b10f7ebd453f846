/*
 * Holds splash-screen attribute ids as public static ints, which remain reassignable. The private
 * constructor prevents any instance from being created.
 */
package com.raltevo.android.vhbuildertools.splash;

public final class SplashAttrs {
    public static int postSplashScreenTheme = 2130772948;
    public static int splashScreenIconSize = 2130773091;
    public static int windowSplashScreenAnimatedIcon = 2130773376;
    public static int windowSplashScreenAnimationDuration = 2130773377;
    public static int windowSplashScreenBackground = 2130773378;
    public static int windowSplashScreenIconBackgroundColor = 2130773379;

    private SplashAttrs() {
    }
}

/*
 * Builds composable lambdas once, when the class loads. The back-icon lambda is kept for reuse by
 * the back button, while the two header lambdas are created and then dropped.
 */
package com.raltevo.android.vhbuildertools.sizeguide5;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Set once in the static block and read by ButtonContent as its icon-button content.
     */
    public static final ComposableLambda backIconLambda;

    static {
        BackIconContent backIcon = BackIconContent.instance;
        backIconLambda = new ComposableLambda(-1740788318, false, backIcon);
        // The header lambdas are built but not kept.
        TitleContent title = TitleContent.instance;
        new ComposableLambda(-1724294271, false, title);
        TitleSubtitleContent titleSubtitle = TitleSubtitleContent.instance;
        new ComposableLambda(1538560083, false, titleSubtitle);
    }
}

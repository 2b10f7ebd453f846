/*
 * Holds the two content lambdas, each wrapped as a ComposableLambda with a fixed key and tracking
 * off. firstContent is assigned before secondContent, whose body renders firstContent inside
 * BottomSheetHost.Container.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import androidx.compose.runtime.internal.ComposableLambda;

// Composable content of the size guide activity.
public final class SizeGuideComposables {

    public static final SizeGuideComposables INSTANCE = new SizeGuideComposables();
    public static final ComposableLambda firstContent;
    public static final ComposableLambda secondContent;

    static {
        SizeGuideFirstContentLambda firstLambda = SizeGuideFirstContentLambda.INSTANCE;
        firstContent = new ComposableLambda(47167470, false, firstLambda);
        SizeGuideSecondContentLambda secondLambda = SizeGuideSecondContentLambda.INSTANCE;
        secondContent = new ComposableLambda(-980005884, false, secondLambda);
    }
}

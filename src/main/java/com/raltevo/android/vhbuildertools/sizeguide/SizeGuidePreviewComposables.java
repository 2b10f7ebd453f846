/*
 * Static initialisation wraps each preview lambda singleton in a ComposableLambda with its own key
 * and tracking off. The singletons are the error message, the list, the nested list, the duplicate
 * list, the loading table and the error-state button. errorMessageContent is the wrapper the class
 * exposes.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import androidx.compose.runtime.internal.ComposableLambda;

// Composable content used by the size guide previews.
public final class SizeGuidePreviewComposables {

    public static final SizeGuidePreviewComposables INSTANCE = new SizeGuidePreviewComposables();
    public static final ComposableLambda errorMessageContent;

    static {
        ErrorMessageLambda errorMessageLambda = ErrorMessageLambda.INSTANCE;
        // The wrapper holds the shared ErrorMessageLambda.INSTANCE, so every use of
        // errorMessageContent runs the same body object.
        errorMessageContent = new ComposableLambda(1280348050, false, errorMessageLambda);
        SizeGuideListLambda listLambda = SizeGuideListLambda.INSTANCE;
        new ComposableLambda(-940547929, false, listLambda);
        SizeGuideNestedListLambda nestedListLambda = SizeGuideNestedListLambda.INSTANCE;
        new ComposableLambda(-828042176, false, nestedListLambda);
        SizeGuideDuplicateListLambda duplicateListLambda = SizeGuideDuplicateListLambda.INSTANCE;
        new ComposableLambda(-901104624, false, duplicateListLambda);
        SizeGuideResetLambda resetLambda = SizeGuideResetLambda.INSTANCE;
        new ComposableLambda(-222666474, false, resetLambda);
        SizeGuideButtonLambda buttonLambda = SizeGuideButtonLambda.INSTANCE;
        new ComposableLambda(-228074812, false, buttonLambda);
    }
}

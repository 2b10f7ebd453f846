/*
 * Keeps a singleton and one static ComposableLambda, built when the class loads around
 * ErrorBoxContent.INSTANCE, so every caller shares the same error-box title content.
 */
package com.raltevo.android.vhbuildertools.checkout;

public final class CheckoutComposables {

    public static final CheckoutComposables INSTANCE = new CheckoutComposables();
    public static final com.raltevo.android.vhbuildertools.composelambda.ComposableLambda composableContent;

    static {
        ErrorBoxContent content = ErrorBoxContent.INSTANCE;
        composableContent = new com.raltevo.android.vhbuildertools.composelambda.ComposableLambda(719265121, false, content);
    }
}

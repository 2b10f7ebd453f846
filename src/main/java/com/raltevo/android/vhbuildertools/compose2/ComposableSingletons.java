/*
 * Holds two shared ComposableLambda instances, built once in the static initializer. They wrap
 * HeaderLambda and FooterLambda with fixed integer keys and false as the second argument.
 */
package com.raltevo.android.vhbuildertools.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda headerContent;
    public static final ComposableLambda footerContent;

    static {
        HeaderLambda headerLambda = HeaderLambda.INSTANCE;
        headerContent = new ComposableLambda(949102383, false, headerLambda);
        FooterLambda footerLambda = FooterLambda.INSTANCE;
        footerContent = new ComposableLambda(-1722563111, false, footerLambda);
    }

}

/*
 * Wraps the start-typing preview and the five address-form previews in ComposableLambdaImpl
 * objects during static initialization. Only the start-typing wrapper is stored in a field.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AddressPreviews {

    public static final AddressPreviews INSTANCE = new AddressPreviews();
    /**
     * Set once in the static block; it wraps StartTypingPreview.INSTANCE.
     */
    public static final ComposableLambda startTypingLambda;

    static {
        startTypingLambda = new ComposableLambdaImpl(1008536245, false, StartTypingPreview.INSTANCE);
        // The remaining preview lambdas are created but not kept in any field.
        new ComposableLambdaImpl(-39976361, false, AddressFormPreviewOne.INSTANCE);
        new ComposableLambdaImpl(-992064900, false, AddressFormPreviewTwo.INSTANCE);
        new ComposableLambdaImpl(-732662737, false, AddressFormPreviewThree.INSTANCE);
        new ComposableLambdaImpl(-1177440416, false, AddressFormPreviewFour.INSTANCE);
        new ComposableLambdaImpl(943663361, false, AddressFormPreviewFive.INSTANCE);
    }
}

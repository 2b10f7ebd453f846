package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the composable preview lambdas for the address screens as one shared singleton.
 */
public final class AddressPreviews {

    public static final AddressPreviews INSTANCE = new AddressPreviews();
    public static final s startTypingLambda;

    static {
        // Only the start-typing preview is kept in a field, so it is the only one other code can
        // reach through this class.
        startTypingLambda = new s(1008536245, false, StartTypingPreview.INSTANCE);
        // The remaining preview lambdas are created but not kept in any field.
        new s(-39976361, false, AddressFormPreviewOne.INSTANCE);
        new s(-992064900, false, AddressFormPreviewTwo.INSTANCE);
        new s(-732662737, false, AddressFormPreviewThree.INSTANCE);
        new s(-1177440416, false, AddressFormPreviewFour.INSTANCE);
        new s(943663361, false, AddressFormPreviewFive.INSTANCE);
    }
}

/*
 * Holds shared composable lambdas for the address screen labels. The static initializer builds
 * them once by wrapping each label singleton with a fixed key. The four public fields let other
 * composables reuse one wrapper instead of making a new one on each call.
 */
package com.raltevo.android.vhbuildertools.address;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AddressScreenComposables {
    public static final AddressScreenComposables instance = new AddressScreenComposables();
    public static final ComposableLambda fullNameLambda;
    public static final ComposableLambda enterFullNameLambda;
    public static final ComposableLambda newAddressLambda;
    public static final ComposableLambda startTypingLambda;

    static {
        FullNameLabel fullNameLabel = FullNameLabel.instance;
        // Each wrapper gets its own distinct key and false as its second argument. The label
        // object becomes the body that runs when the lambda is invoked.
        fullNameLambda = new ComposableLambdaImpl(-498686510, false, fullNameLabel);
        EnterFullNameLabel enterFullNameLabel = EnterFullNameLabel.instance;
        enterFullNameLambda = new ComposableLambdaImpl(-669525967, false, enterFullNameLabel);
        NewAddressLabel newAddressLabel = NewAddressLabel.instance;
        newAddressLambda = new ComposableLambdaImpl(910185211, false, newAddressLabel);
        StartTypingAddressLabel startTypingAddressLabel = StartTypingAddressLabel.instance;
        startTypingLambda = new ComposableLambdaImpl(-57775718, false, startTypingAddressLabel);
        AddressSearchPreview addressSearchPreview = AddressSearchPreview.instance;
        new ComposableLambdaImpl(-1370957379, false, addressSearchPreview);
        AddressListPreview addressListPreview = AddressListPreview.instance;
        new ComposableLambdaImpl(1968473559, false, addressListPreview);
    }
}

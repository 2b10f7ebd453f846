/*
 * Deferred action for CheckoutDeliveryFragment. Kind 0 opens the delivery-subscription terms page
 * from a remote config deep link, and any other kind restarts the checkout steps. Both branches
 * return Unit.
 */
package com.raltevo.android.vhbuildertools.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags;
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager;
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

public final class DeliveryAction implements Function0 {
    public final int kind;
    public final CheckoutDeliveryFragment fragment;

    public DeliveryAction(CheckoutDeliveryFragment checkoutDeliveryFragment, int kind) {
        this.kind = kind;
        this.fragment = checkoutDeliveryFragment;
    }

    @Override
    public final Object invoke() {
        AppNavigator navigator;
        switch (this.kind) {
            case 0:
                int i = CheckoutDeliveryFragment.INITIAL_STATE;
                BaseActivity activity = fragment.getBaseActivity();
                // Skips navigation without any error if the fragment has no BaseActivity or the
                // activity has no navigator.
                if (!(activity == null || (navigator = activity.getNavigator()) == null)) {
                    FeatureFlags.INSTANCE.getClass();
                    RemoteConfigManager.Companion.getClass();
                    // The deep link string is read from remote config each time the action is
                    // invoked, not when the action is built.
                    navigator.openContentPage(RemoteConfigManager.Companion.getInstance()
                            .getConfigString("deliverySubscription_termsAndConditions_deeplink"));
                }
                return Unit.INSTANCE;
            default:
                int i2 = CheckoutDeliveryFragment.INITIAL_STATE;
                // Calls initCheckoutSteps with true on the fragment's current view model every
                // time it runs.
                fragment.getViewModel().initCheckoutSteps(true);
                return Unit.INSTANCE;
        }
    }
}

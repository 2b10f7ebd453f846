/*
 * Handles a click on one of two sign-in screen buttons. It logs a button-click event whose label
 * depends on the action code, then asks the held fragment to start observing its login state.
 */
package com.raltevo.android.vhbuildertools.loyaltysignin;

import android.view.View;

import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker;

public final class AuthButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; negative or unknown codes are handled exactly like any other non-zero
     * code.
     */
    public final int action;
    public final LoyaltySignInFragment fragment;

    public AuthButtonClickListener(LoyaltySignInFragment loyaltySignInFragment, int action) {
        this.action = action;
        this.fragment = loyaltySignInFragment;
    }

    @Override
    public final void onClick(View view) {
        LoyaltySignInFragment loyaltySignInFragment = this.fragment;
        // 0 tracks the sign-in button, anything else the create-account button
        switch (this.action) {
            case 0:
                FirebaseEventTracker.Companion.getClass();
                FirebaseEventTracker.Companion.getInstance().logButtonClick("Sign in");
                // In both branches the click is logged before the fragment starts observing.
                loyaltySignInFragment.observeLoginState();
                return;
            default:
                FirebaseEventTracker.Companion.getClass();
                FirebaseEventTracker.Companion.getInstance().logButtonClick("Create an account");
                loyaltySignInFragment.observeLoginState();
                return;
        }
    }
}

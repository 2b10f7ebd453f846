package com.raltevo.android.vhbuildertools.bagoptions;

import android.view.View;

import com.raltevo.android.vhbuildertools.address6.AddressChangeFragment;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;

import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity;
import uk.co.ralvavio.nbrownapp.screens.address.AddressNewOrEditNavArgs;

/**
 * Click listener of the address list's button (kind 4): opens the address form for a new address.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AddressActivity activity = ((AddressChangeFragment) target).getAddressActivity();
        // Nothing happens once the fragment has left its activity.
        if (activity != null) {
            activity.nbNavigator.popAndNavigate(
                    NavRoutesKt.routeWithArgument(NavigationRoute.CHECKOUT_ADDRESS_NEW_OR_EDIT, new AddressNewOrEditNavArgs(null)), false);
        }
    }
}

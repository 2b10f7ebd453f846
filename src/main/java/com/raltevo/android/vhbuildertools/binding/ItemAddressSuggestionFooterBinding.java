package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the footer row of the address suggestions (item_address_suggestion_footer):
 * the button that switches to entering the address by hand.
 */
public final class ItemAddressSuggestionFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View footerButton;

    private ItemAddressSuggestionFooterBinding(@NonNull View rootView, @NonNull View footerButton) {
        this.rootView = rootView;
        this.footerButton = footerButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressSuggestionFooterBinding bind(@NonNull View rootView) {
        int id = uk.co.ralvavio.nbrownapp.R.id.footer_button;
        View footerButton = ViewBindings.findChildViewById(rootView, id);
        if (footerButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemAddressSuggestionFooterBinding(rootView, footerButton);
    }
}

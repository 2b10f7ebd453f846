package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the header row of the address suggestions (item_address_suggestion_header),
 * which binds only its root.
 */
public final class ItemAddressSuggestionHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemAddressSuggestionHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressSuggestionHeaderBinding bind(@NonNull View rootView) {
        return new ItemAddressSuggestionHeaderBinding(rootView);
    }
}

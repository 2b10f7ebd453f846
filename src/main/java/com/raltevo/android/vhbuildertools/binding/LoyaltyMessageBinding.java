/*
 * Inflates the loyalty message layout, whose root is itself a CloseableInfoBoxView, and wraps it
 * so that one object serves as both the root and the message view.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class LoyaltyMessageBinding implements ViewBinding {
    @NonNull
    public final CloseableInfoBoxView rootView;

    @NonNull
    public final CloseableInfoBoxView messageView;

    private LoyaltyMessageBinding(
            @NonNull CloseableInfoBoxView rootView,
            @NonNull CloseableInfoBoxView messageView
    ) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @NonNull
    public static LoyaltyMessageBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        View inflated = inflater.inflate(LayoutIds.item_loyalty_message, parent, false);
        // Checked before the cast; a null here reports rootView instead of a resource name.
        if (inflated == null) {
            throw new NullPointerException("rootView");
        }

        CloseableInfoBoxView infoBoxView = (CloseableInfoBoxView) inflated;

        // Both fields reference one view, so anything done through messageView also affects what
        // getRoot() returns.
        return new LoyaltyMessageBinding(infoBoxView, infoBoxView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

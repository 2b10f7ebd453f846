/*
 * Inflates the continue-shopping confirmation item and wraps its root. inflate creates the view
 * without attaching it to parent, checks that the text child exists, and then builds the binding.
 * Callers must add getRoot to a parent themselves.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class ContinueShoppingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only the root is kept, under both rootView and container; the text view is checked by
     * inflate but not stored.
     */
    private ContinueShoppingBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout continueShoppingView, @NonNull AppCompatTextView continueShoppingText) {
        this.rootView = rootView2;
        this.container = continueShoppingView;
    }

    @NonNull
    public static ContinueShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params, and the returned view is
        // the layout's own root rather than parent.
        View root = inflater.inflate(LayoutIds.item_confirmation_continue_shopping, parent, false);
        ConstraintLayout continueShoppingView = (ConstraintLayout) root;
        int id = ResourceIds.tv_continue_shopping_text;
        AppCompatTextView continueShoppingText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (continueShoppingText != null) {
            return new ContinueShoppingBinding((ConstraintLayout) root, continueShoppingView, continueShoppingText);
        }
        // Reached only when the text child is missing; id names it in the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

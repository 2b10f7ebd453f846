/*
 * Binds a call-to-action layout that has already been inflated, finding its single button by id
 * and keeping it alongside the root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class CallToActionBinding implements RootViewProvider {

    public final ConstraintLayout root;

    public final AppCompatButton actionButton;

    private CallToActionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton) {
        this.root = constraintLayout;
        this.actionButton = appCompatButton;
    }

    /**
     * The view passed in must be the ConstraintLayout root itself. A missing button ends in a
     * NullPointerException naming btn_call_to_action, and a root of another type fails the cast
     * with ClassCastException.
     */
    public static CallToActionBinding bind(View view) {
        int i = ResourceIds.btn_call_to_action;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            return new CallToActionBinding((ConstraintLayout) view, appCompatButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        // Returns the view that was given to bind.
        return this.root;
    }
}

/*
 * Binds an already inflated delivery-instructions layout. bind looks up a confirm button, a house
 * number input and a label under the given root. It either returns a holder of the root, button
 * and input, or throws naming the first view it could not find.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryInstructionsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatButton confirmButton;
    public final AppCompatEditText houseNumberInput;

    /**
     * bind only checks that the label and the second root argument are present; neither is kept,
     * and rootLayout comes from the first argument.
     */
    private DeliveryInstructionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton confirmButton,
            @NonNull AppCompatEditText houseNumberInput,
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView houseNumberLabel) {
        this.rootLayout = rootView;
        this.confirmButton = confirmButton;
        this.houseNumberInput = houseNumberInput;
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null, the id left in it is the
     * one reported in the exception.
     */
    public static DeliveryInstructionsBinding bind(View view) {
        int id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.btn_confirm_delivery_instructions;
        AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);

        if (confirmButton != null) {
            id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.et_house_number_name;
            AppCompatEditText houseNumberInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);

            if (houseNumberInput != null) {
                // Throws ClassCastException, not the missing-view error, if the root is not a
                // ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_house_number_name;
                AppCompatTextView houseNumberLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                if (houseNumberLabel != null) {
                    return new DeliveryInstructionsBinding(rootLayout, confirmButton, houseNumberInput, rootLayout, houseNumberLabel);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

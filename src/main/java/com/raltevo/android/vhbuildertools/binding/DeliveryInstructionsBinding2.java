/*
 * View binding for a ConstraintLayout that holds one delivery-instructions button. bind finds the
 * button under the given view and builds the binding, and getRoot returns the layout.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DeliveryInstructionsBinding2 implements com.raltevo.android.vhbuildertools.rootview.RootViewProvider {
    public static DeliveryInstructionsBinding2 bind(View view) {
        int i = ResourceIds.btn_delivery_instructions;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // The root layout fills both ConstraintLayout parameters of the constructor.
            return new DeliveryInstructionsBinding2(constraintLayout, appCompatButton, constraintLayout);
        }
        // Reached only when the button lookup returns null. getResourceName turns the int id into
        // its full resource name, so the message reads "Missing required view with ID: " followed
        // by that name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final AppCompatButton deliveryInstructionsButton;
    public final ConstraintLayout root;

    private DeliveryInstructionsBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.deliveryInstructionsButton = appCompatButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

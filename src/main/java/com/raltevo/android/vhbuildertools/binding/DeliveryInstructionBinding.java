/*
 * Binds an already inflated delivery-instruction view, exposing its root and its title text view.
 * bind casts the given view to ConstraintLayout and looks up the title child. It then either
 * returns a binding or throws, naming the missing title.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryInstructionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView deliveryInstructionTitle;

    private DeliveryInstructionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView deliveryInstructionTitle
    ) {
        this.rootView = rootView;
        this.container = container;
        this.deliveryInstructionTitle = deliveryInstructionTitle;
    }

    @NonNull
    public static DeliveryInstructionBinding bind(@NonNull View rootView) {
        // The same root object fills both rootView and container; the cast throws
        // ClassCastException before any lookup if the view is not a ConstraintLayout.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;
        id = ResourceIds.delivery_instruction_title;
        AppCompatTextView deliveryInstructionTitle = ViewBindings.findChildViewById(rootView, id);

        if (deliveryInstructionTitle != null) {
            return new DeliveryInstructionBinding(container, container, deliveryInstructionTitle);
        }

        // Only reached when the title is absent; getResourceName turns the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

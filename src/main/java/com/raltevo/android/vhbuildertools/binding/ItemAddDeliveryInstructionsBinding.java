package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

/** View binding of item_add_delivery_instructions: the add delivery instructions button. */
public final class ItemAddDeliveryInstructionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton button;

    private ItemAddDeliveryInstructionsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ItemAddDeliveryInstructionsBinding bind(@NonNull View rootView) {
        int id = ResourceIds.btn_delivery_instructions;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemAddDeliveryInstructionsBinding((LinearLayout) rootView, button);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

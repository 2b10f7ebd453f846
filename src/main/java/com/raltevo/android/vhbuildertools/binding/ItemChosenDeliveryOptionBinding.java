package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

/** View binding of item_chosen_delivery_option: the chosen delivery instruction and its change button. */
public final class ItemChosenDeliveryOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView instructionText;

    @NonNull
    public final AppCompatButton changeButton;

    private ItemChosenDeliveryOptionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView instructionText, @NonNull AppCompatButton changeButton) {
        this.rootView = rootView;
        this.instructionText = instructionText;
        this.changeButton = changeButton;
    }

    @NonNull
    public static ItemChosenDeliveryOptionBinding bind(@NonNull View rootView) {
        int id = ResourceIds.delivery_instruction_title;
        AppCompatTextView instructionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (instructionText != null) {
            id = ResourceIds.btn_change_delivery_option;
            AppCompatButton changeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (changeButton != null) {
                return new ItemChosenDeliveryOptionBinding((LinearLayout) rootView, instructionText, changeButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

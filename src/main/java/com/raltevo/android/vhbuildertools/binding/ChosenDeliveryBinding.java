/*
 * View binding for the chosen-delivery row, rooted at a ConstraintLayout, exposing its
 * change-option button and its chosen-delivery text. bind is the only way to build one: it finds
 * each required child under the given view and passes them to the private constructor, or it
 * throws an error naming the missing child. getRoot returns the root layout for the
 * RootViewProvider interface.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ChosenDeliveryBinding implements com.raltevo.android.vhbuildertools.rootview.RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatButton changeOptionButton;
    public final AppCompatTextView chosenDeliveryText;


    private ChosenDeliveryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.changeOptionButton = appCompatButton;
        this.chosenDeliveryText = appCompatTextView;
    }

    /**
     * Children are looked up in a fixed order: the change button, the chosen text, then the
     * instructions text. i is reassigned before each lookup, so on failure it holds the id that
     * came back null. The view itself must be a ConstraintLayout, or the cast at the end throws
     * ClassCastException.
     */
    public static ChosenDeliveryBinding bind(View view) {
        int i = ResourceIds.btn_change_delivery_option;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = ResourceIds.tv_chosen_delivery_option;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = ResourceIds.tv_delivery_instructions;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    return new ChosenDeliveryBinding((ConstraintLayout) view, appCompatButton, appCompatTextView, appCompatTextView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

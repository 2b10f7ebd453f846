/*
 * Inflates the order summary edit bag item under a parent without attaching it, then requires an
 * edit bag button and an items summary text. It returns a binding holding both plus the
 * ConstraintLayout root, or throws naming the first view it could not find.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryEditBagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton editBagButton;
    @NonNull
    public final AppCompatTextView itemsSummaryText;

    private OrderSummaryEditBagBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatButton editBagButton,
        @NonNull final AppCompatTextView itemsSummaryText
    ) {
        this.root = root;
        this.editBagButton = editBagButton;
        this.itemsSummaryText = itemsSummaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static OrderSummaryEditBagBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // The parent supplies layout params only; attachToRoot false leaves adding the root to the
        // caller.
        final View rootView = inflater.inflate(LayoutIds.item_order_summary_edit_bag, parent, false);
        int id;
        // The button is looked up first, so when both views are missing only btn_edit_bag is
        // reported.
        final AppCompatButton editBagButton = ViewBindings.findChildViewById(rootView, ResourceIds.btn_edit_bag);
        if (editBagButton != null) {

            final AppCompatTextView itemsSummaryText = ViewBindings.findChildViewById(rootView, ResourceIds.tv_items_order_summary);
            if (itemsSummaryText != null) {
                return new OrderSummaryEditBagBinding(
                    (ConstraintLayout) rootView,
                    editBagButton,
                    itemsSummaryText
                );
            }

            // Reached only when the button was found but the summary text was not.
            id = ResourceIds.tv_items_order_summary;
        } else {
            id = ResourceIds.btn_edit_bag;
        }

        // getResourceName turns the numeric id into a readable name for the NullPointerException
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

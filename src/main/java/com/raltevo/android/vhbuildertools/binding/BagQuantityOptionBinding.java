/*
 * Inflates the bag-quantity option row without attaching it to a parent, and wraps its
 * ConstraintLayout root and the tv_bag_quantity text view in a view-binding holder. inflate is the
 * only way to build one: it looks up the required child and throws if it is absent.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BagQuantityOptionBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatTextView tvBagQuantity;

    private BagQuantityOptionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvBagQuantity) {
        this.rootView = rootView;
        this.tvBagQuantity = tvBagQuantity;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BagQuantityOptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.item_bag_quantity_option, parent, false);
        int id;
        // The labeled block lets a failed lookup skip the return and reach one shared error path,
        // with id naming the missing view.
        missingId:
        {
            AppCompatTextView tvBagQuantity = (AppCompatTextView) ViewBindings.findChildViewById(root, ResourceIds.tv_bag_quantity);
            if (tvBagQuantity == null) {
                id = ResourceIds.tv_bag_quantity;
                break missingId;
            }

            // Casts the inflated root; a layout whose root is not a ConstraintLayout fails here
            // with ClassCastException.
            return new BagQuantityOptionBinding((ConstraintLayout) root, tvBagQuantity);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}

/*
 * Inflates the checkout address item detached and binds its two required children: an included
 * row, wrapped by ShopCardBinding.bind, and a title text view. The children are checked in that
 * order, and the first one missing ends inflation with a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutNdccAddressItemBinding
implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShopCardBinding ndccRow;

    /**
     * The title text view is accepted but not stored, so rootView and ndccRow are the only views a
     * binding exposes.
     */
    private CheckoutNdccAddressItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ShopCardBinding shopCardBinding, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.ndccRow = shopCardBinding;
    }

    @NonNull
    public static CheckoutNdccAddressItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        View root = layoutInflater.inflate(LayoutIds.item_checkout_order_ndcc_address, parent, false);
        int id = ResourceIds.cl_cc_address;
        View ndccRowView = ViewBindings.findChildViewById(root, id);
        if (ndccRowView != null) {
            ShopCardBinding shopCardBinding = ShopCardBinding.bind(ndccRowView);
            // id is reassigned before each lookup so that the throw below reports the view that
            // was missing; for example, if the row is found but the title is not, the message
            // names tv_cc_address_title.
            id = ResourceIds.tv_cc_address_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (titleView != null) {
                return new CheckoutNdccAddressItemBinding((ConstraintLayout) root, shopCardBinding, titleView);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Inflates the placeholder bag-item layout, checks that eight named child views exist in it, and
 * keeps only the layout's root, which must be a ShimmerFrameLayout. The static inflate method is
 * the only way to build an instance, since the constructor is private. It looks up each child in a
 * fixed order and stops at the first one that is absent. getRoot returns the same shimmer view
 * that is stored in shimmerLayout, so callers can reach it through either handle.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class DummyBagItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The eight child views are required parameters but are not stored; only rootView is kept, so
     * callers reach the children through the root view.
     */
    private DummyBagItemBinding(
            @NonNull ShimmerFrameLayout rootView,
            @NonNull AppCompatImageView imgvBagItem,
            @NonNull LinearLayoutCompat llPrices,
            @NonNull AppCompatTextView tvColourSize,
            @NonNull AppCompatTextView tvDeliveryInformationMsg,
            @NonNull AppCompatTextView tvItemPrice,
            @NonNull AppCompatTextView tvProductName,
            @NonNull AppCompatTextView tvQty,
            @NonNull AppCompatTextView tvShippingMsg) {
        this.shimmerLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return shimmerLayout;
    }

    @NonNull
    public static DummyBagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With a parent and attachToRoot false, the inflater uses the parent's layout parameters
        // for the root but does not add the view to it. When parent is null, the root gets no
        // layout parameters from a container.
        View root = inflater.inflate(LayoutIds.view_dummy_bag_item, parent, false);
        // id is reassigned before each lookup, so when a lookup fails id still holds the missing
        // view's id, and the message at the end names exactly the first absent child.
        int id = ResourceIds.imgv_bag_item;
        AppCompatImageView imgvBagItem = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (imgvBagItem != null) {
            id = ResourceIds.ll_prices;
            LinearLayoutCompat llPrices = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (llPrices != null) {
                id = ResourceIds.tv_colour_size;
                AppCompatTextView tvColourSize = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (tvColourSize != null) {
                    id = ResourceIds.tv_delivery_information_msg;
                    AppCompatTextView tvDeliveryInformationMsg = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (tvDeliveryInformationMsg != null) {
                        id = ResourceIds.tv_item_price;
                        AppCompatTextView tvItemPrice = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (tvItemPrice != null) {
                            id = ResourceIds.tv_product_name;
                            AppCompatTextView tvProductName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (tvProductName != null) {
                                id = ResourceIds.tv_qty;
                                AppCompatTextView tvQty = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (tvQty != null) {
                                    id = ResourceIds.tv_shipping_msg;
                                    AppCompatTextView tvShippingMsg = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (tvShippingMsg != null) {
                                        // The cast throws ClassCastException if the layout's root
                                        // element is not a ShimmerFrameLayout.
                                        return new DummyBagItemBinding((ShimmerFrameLayout) root,
                                                imgvBagItem,
                                                llPrices,
                                                tvColourSize,
                                                tvDeliveryInformationMsg,
                                                tvItemPrice,
                                                tvProductName,
                                                tvQty,
                                                tvShippingMsg);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer id into its
        // package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

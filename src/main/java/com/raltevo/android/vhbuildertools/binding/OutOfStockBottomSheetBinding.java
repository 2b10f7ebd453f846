/*
 * Holds typed references to the views of the out-of-stock bottom sheet layout, built through view
 * binding. inflate inflates the layout without a parent, looks up each required child by id in a
 * fixed order, wraps the title include with ZaldenexHeaderBinding.bind and stores the results in
 * final fields. The first child that is not found stops the lookup with a NullPointerException
 * naming its resource, and getRoot returns the inflated root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OutOfStockBottomSheetBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnEditBag;
    @NonNull
    public final AppCompatButton btnFloatingContinueCheckout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZaldenexHeaderBinding layoutBottomSheetTitle;
    @NonNull
    public final RecyclerView recyclerProducts;
    @NonNull
    public final AppCompatTextView tvOosInfo;
    @NonNull
    public final AppCompatTextView tvOutOfStockCount;
    @NonNull
    public final View vSeparator;

    /**
     * Private: instances come only from inflate, after every lookup has succeeded.
     */
    private OutOfStockBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnEditBag,
            @NonNull AppCompatButton btnFloatingContinueCheckout,
            @NonNull ConstraintLayout continuePayment,
            @NonNull ZaldenexHeaderBinding layoutBottomSheetTitle, @NonNull RecyclerView recyclerProducts,
            @NonNull AppCompatTextView tvOosInfo, @NonNull AppCompatTextView tvOutOfStockCount, @NonNull View vSeparator) {
        this.rootView = rootView;
        this.btnEditBag = btnEditBag;
        this.btnFloatingContinueCheckout = btnFloatingContinueCheckout;
        this.layoutBottomSheetTitle = layoutBottomSheetTitle;
        this.recyclerProducts = recyclerProducts;
        this.tvOosInfo = tvOosInfo;
        this.tvOutOfStockCount = tvOutOfStockCount;
        this.vSeparator = vSeparator;
    }

    @NonNull
    public static OutOfStockBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so the caller must add getRoot() to a
        // container, and layout params from the layout's root element are not applied.
        View rootView = inflater.inflate(LayoutIds.bottom_sheet_out_of_stock, null, false);
        // id is reassigned before each lookup so that, on failure, it still holds the id of the
        // view that was not found.
        int id = ResourceIds.btn_edit_bag;
        AppCompatButton btnEditBag = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnEditBag != null) {
            id = ResourceIds.btn_floating_continue_checkout;
            AppCompatButton btnFloatingContinueCheckout = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnFloatingContinueCheckout != null) {
                id = ResourceIds.continue_payment;
                ConstraintLayout continuePayment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (continuePayment != null) {
                    id = ResourceIds.layout_bottom_sheet_title;
                    View layoutBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBottomSheetTitle != null) {
                        // The title is an included layout, so its root view is wrapped in
                        // ZaldenexHeaderBinding rather than stored as a plain view.
                        ZaldenexHeaderBinding binding = ZaldenexHeaderBinding.bind(layoutBottomSheetTitle);
                        id = ResourceIds.recycler_products;
                        RecyclerView recyclerProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerProducts != null) {
                            id = ResourceIds.tv_oos_info;
                            AppCompatTextView tvOosInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvOosInfo != null) {
                                id = ResourceIds.tv_out_of_stock_count;
                                AppCompatTextView tvOutOfStockCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvOutOfStockCount != null) {
                                    id = ResourceIds.v_separator;
                                    View vSeparator = ViewBindings.findChildViewById(rootView, id);
                                    if (vSeparator != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return new OutOfStockBottomSheetBinding((ConstraintLayout) rootView, btnEditBag,
                                                btnFloatingContinueCheckout, continuePayment, binding, recyclerProducts,
                                                tvOosInfo, tvOutOfStockCount, vSeparator);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if recycler_products is absent, id
        // still equals ResourceIds.recycler_products and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout inflated in inflate.
        return rootView;
    }
}

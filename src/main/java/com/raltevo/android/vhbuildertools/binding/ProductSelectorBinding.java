/*
 * Inflates a product selector option and binds its thumbnail, pricing row, size-and-price row,
 * out-of-stock text, price, title, was-price text and a recommendation container. inflate inflates
 * without attaching, then looks up the eight children one after another in a nested chain. id
 * tracks the current child, so the first failing lookup is named in the thrown
 * NullPointerException. Only when all eight succeed is the root cast to ConstraintLayout and the
 * binding built.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ProductSelectorBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgvThumb;
    public final LinearLayoutCompat llPricing;
    public final AppCompatTextView tvOutOfStock;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvWasPrice;
    public final LinearLayoutCompat viewZaldenexRecommended;

    /**
     * Receives the eight children in inflate's lookup order; llSizeAndPrice is checked for
     * presence but has no field.
     */
    private ProductSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgvThumb, @NonNull LinearLayoutCompat llPricing, @NonNull LinearLayoutCompat llSizeAndPrice, @NonNull AppCompatTextView tvOutOfStock, @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWasPrice, @NonNull LinearLayoutCompat viewZaldenexRecommended) {
        this.rootView = rootView;
        this.imgvThumb = imgvThumb;
        this.llPricing = llPricing;
        this.tvOutOfStock = tvOutOfStock;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvWasPrice = tvWasPrice;
        this.viewZaldenexRecommended = viewZaldenexRecommended;
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return rootView;
    }

    /**
     * The lookups are nested, so once an earlier id is missing the later ids are never searched.
     */
    public static ProductSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add the root to parent itself.
        View view = inflater.inflate(LayoutIds.item_product_selector_option, parent, false);
        // id is reassigned before each findChildViewById so the error path can name the child that
        // failed.
        int id = ResourceIds.imgv_thumb;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.ll_pricing;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (linearLayoutCompat != null) {
                // This child is required even though the binding keeps no field for it.
                id = ResourceIds.ll_size_and_price;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (linearLayoutCompat2 != null) {
                    id = ResourceIds.tv_out_of_stock;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        id = ResourceIds.tv_price;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView2 != null) {
                            id = ResourceIds.tv_title;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView3 != null) {
                                id = ResourceIds.tv_was_price;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (appCompatTextView4 != null) {
                                    // Eighth and final check before construction.
                                    id = ResourceIds.view_zaldenex_recommended;
                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                    if (linearLayoutCompat3 != null) {
                                        // The root cast happens only here, after every child is
                                        // known to exist.
                                        return new ProductSelectorBinding((ConstraintLayout) view, appCompatImageView, linearLayoutCompat, linearLayoutCompat2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, linearLayoutCompat3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_price is missing, the first four lookups passed and id was set to
        // tv_price, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

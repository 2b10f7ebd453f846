/*
 * View binding for a product carousel. It inflates its layout into a ProductCarouselView and keeps
 * typed references to the action button with its icon and text, the products RecyclerView, and the
 * title and subtitle. inflate checks each required child in turn and fails at the first one
 * missing. The carousel view itself is the root that getRoot returns.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView;

/**
 * Every field is set once and is non-null, since the only constructor is reached only after every
 * lookup has succeeded.
 */
public final class ProductCarouselBinding2 implements RootViewProvider {
    @NonNull
    public final View rootView;
    @NonNull
    public final LinearLayout actionButton;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;

    /**
     * The parameters follow the order of the lookups in inflate.
     */
    private ProductCarouselBinding2(@NonNull View view, @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootView = view;
        this.actionButton = linearLayout;
        this.actionIcon = appCompatImageView;
        this.productsRecycler = recyclerView;
        this.actionText = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.title = appCompatTextView3;
    }

    @NonNull
    public static ProductCarouselBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ProductCarouselView productCarouselView) {
        // The two-argument inflate attaches the inflated views to the carousel, so the lookups
        // below search the carousel itself and no separate root is kept.
        layoutInflater.inflate(LayoutIds.view_product_carousel, productCarouselView);
        // idButton also holds the id of the view that failed: each failing branch overwrites it,
        // so the error names the first missing view. Example: if the button, icon and list are
        // found but tv_action is not, idButton becomes idAction and the message carries that
        // resource name.
        int idButton = ResourceIds.btn_action;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(productCarouselView, idButton);
        if (linearLayout != null) {
            int idIcon = ResourceIds.imgv_action_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(productCarouselView, idIcon);
            if (appCompatImageView != null) {
                int idIcons = ResourceIds.recycler_products;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(productCarouselView, idIcons);
                if (recyclerView != null) {
                    int idAction = ResourceIds.tv_action;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(productCarouselView, idAction);
                    if (appCompatTextView != null) {
                        int idSubtitle = ResourceIds.tv_subtitle;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(productCarouselView, idSubtitle);
                        if (appCompatTextView2 != null) {
                            int idTitle = ResourceIds.tv_title;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(productCarouselView, idTitle);
                            if (appCompatTextView3 != null) {
                                return new ProductCarouselBinding2(productCarouselView, linearLayout, appCompatImageView, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                            }
                            idButton = idTitle;
                        } else {
                            idButton = idSubtitle;
                        }
                    } else {
                        idButton = idAction;
                    }
                } else {
                    idButton = idIcons;
                }
            } else {
                idButton = idIcon;
            }
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(productCarouselView.getResources().getResourceName(idButton)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the carousel view that was passed to inflate.
        return rootView;
    }

    /** The products list, under the product page's name. */
    public RecyclerView getRecyclerView() { return productsRecycler; }
}

/*
 * Binds an already inflated wishlist product tile. bind walks nine required child views in a fixed
 * order and, once all are found, returns a WishlistItemBinding built from them. If any lookup
 * fails, the nested else branches record that view's id and bind throws a NullPointerException
 * naming it, so a partial binding is never returned.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WishlistItemBinding implements ViewBinding {
    /**
     * The root is the view passed to bind, cast to RelativeLayout; bind does not inflate, so the
     * caller owns inflation and attaching.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView wishlistToggle;
    @NonNull
    public final ProgressBar loadingSpinner;
    @NonNull
    public final AppCompatImageView mainImage;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final AppCompatTextView priceSaving;
    @NonNull
    public final CardView priceSavingContainer;
    @NonNull
    public final AppCompatTextView productName;
    @NonNull
    public final AppCompatTextView wasPrice;

    /**
     * Private, so instances only come from bind after every lookup has succeeded, and each
     * argument is therefore non-null.
     */
    private WishlistItemBinding(
        @NonNull final RelativeLayout root,
        @NonNull final AppCompatImageView wishlistToggle,
        @NonNull final ProgressBar loadingSpinner,
        @NonNull final AppCompatImageView mainImage,
        @NonNull final AppCompatTextView price,
        @NonNull final AppCompatTextView priceSaving,
        @NonNull final CardView priceSavingContainer,
        @NonNull final LinearLayoutCompat prices,
        @NonNull final AppCompatTextView productName,
        @NonNull final AppCompatTextView wasPrice
    ) {
        this.root = root;
        this.wishlistToggle = wishlistToggle;
        this.loadingSpinner = loadingSpinner;
        this.mainImage = mainImage;
        this.price = price;
        this.priceSaving = priceSaving;
        this.priceSavingContainer = priceSavingContainer;
        this.productName = productName;
        this.wasPrice = wasPrice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static WishlistItemBinding bind(@NonNull final View rootView) {
        int id;
        // The order is toggle, spinner, main image, price, saving, saving container, prices,
        // product name, was price; a later view is searched only once all earlier ones were found.
        final AppCompatImageView wishlistToggle = ViewBindings.findChildViewById(rootView, ResourceIds.btn_wishlist_toggle);
        if (wishlistToggle != null) {

            final ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, ResourceIds.pb_wishlist_loading_spinner);
            if (loadingSpinner != null) {

                final AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, ResourceIds.plp_main_image);
                if (mainImage != null) {

                    final AppCompatTextView price = ViewBindings.findChildViewById(rootView, ResourceIds.plp_price);
                    if (price != null) {

                        final AppCompatTextView priceSaving = ViewBindings.findChildViewById(rootView, ResourceIds.plp_price_saving);
                        if (priceSaving != null) {

                            final CardView priceSavingContainer = ViewBindings.findChildViewById(rootView, ResourceIds.plp_price_saving_container);
                            if (priceSavingContainer != null) {

                                final LinearLayoutCompat prices = ViewBindings.findChildViewById(rootView, ResourceIds.plp_prices);
                                // plp_prices must exist for bind to succeed, like every other
                                // lookup in the chain.
                                if (prices != null) {

                                    final AppCompatTextView productName = ViewBindings.findChildViewById(rootView, ResourceIds.tv_product_name);
                                    if (productName != null) {

                                        final AppCompatTextView wasPrice = ViewBindings.findChildViewById(rootView, ResourceIds.tv_was_price);
                                        if (wasPrice != null) {
                                            // The cast throws ClassCastException if rootView is
                                            // not a RelativeLayout, even when every child was
                                            // found.
                                            return new WishlistItemBinding(
                                                (RelativeLayout) rootView,
                                                wishlistToggle,
                                                loadingSpinner,
                                                mainImage,
                                                price,
                                                priceSaving,
                                                priceSavingContainer,
                                                prices,
                                                productName,
                                                wasPrice
                                            );
                                        }

                                        // Each else branch sets id to the view whose lookup just
                                        // failed; for example, if tv_product_name is missing while
                                        // the seven before it exist, id is tv_product_name and
                                        // tv_was_price is never searched.
                                        id = ResourceIds.tv_was_price;
                                    } else {
                                        id = ResourceIds.tv_product_name;
                                    }
                                } else {
                                    id = ResourceIds.plp_prices;
                                }
                            } else {
                                id = ResourceIds.plp_price_saving_container;
                            }
                        } else {
                            id = ResourceIds.plp_price_saving;
                        }
                    } else {
                        id = ResourceIds.plp_price;
                    }
                } else {
                    id = ResourceIds.plp_main_image;
                }
            } else {
                id = ResourceIds.pb_wishlist_loading_spinner;
            }
        } else {
            // The first lookup failed, so nothing else was searched.
            id = ResourceIds.btn_wishlist_toggle;
        }

        // getResourceName gives a readable name for the message; it throws
        // Resources.NotFoundException if the id is unknown to rootView's resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

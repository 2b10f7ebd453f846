/*
 * View binding for a placeholder product tile whose root is a ShimmerFrameLayout. inflate is the
 * only entry point: it inflates the layout, then checks that eleven child views exist, from the
 * main image through the was-price text, before building the binding. Only the root view is kept
 * in a field, so the children are not exposed as fields. A missing child makes inflate throw a
 * NullPointerException naming that child's resource, so a layout edit that drops or renames one of
 * these ids breaks inflation at runtime.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentGoldStarRatingView;

public final class ItemFooterBinding implements com.raltevo.android.vhbuildertools.rootview.RootViewProvider {
    public final ShimmerFrameLayout root;

    /**
     * The constructor receives every view found by inflate but stores only the root. Its parameter
     * names skip and shift (appCompatTextView3 receives the plp_price view, for example), so match
     * arguments by position.
     */
    private ItemFooterBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull CardView cardView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull PercentGoldStarRatingView percentGoldStarRatingView, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ShimmerFrameLayout shimmerFrameLayout2, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6) {

        this.root = shimmerFrameLayout;
    }

    /**
     * The layout is inflated without attaching, so viewGroup only supplies layout parameters and
     * the returned root is not yet inside it.
     */
    public static ItemFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(LayoutIds.item_dummy_product_tile, viewGroup, false);
        // Each lookup first sets i to the id it is about to search for, and when a lookup returns
        // null the nested ifs fall through to the throw with i still holding that id. For example,
        // if plp_price is absent, i is set to plp_price, the third lookup gives null, and the
        // message names plp_price.
        int i = ResourceIds.plp_main_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, i);
        if (appCompatImageView != null) {
            i = ResourceIds.plp_more_colours_available;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
            if (appCompatTextView != null) {
                i = ResourceIds.plp_price;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
                if (appCompatTextView2 != null) {
                    i = ResourceIds.plp_price_saving;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
                    if (appCompatTextView3 != null) {
                        i = ResourceIds.plp_price_saving_container;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, i);
                        if (cardView != null) {
                            i = ResourceIds.plp_prices;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, i);
                            if (linearLayoutCompat != null) {
                                i = ResourceIds.plp_star_rating;
                                PercentGoldStarRatingView percentGoldStarRatingView = (PercentGoldStarRatingView) ViewBindings.findChildViewById(viewInflate, i);
                                if (percentGoldStarRatingView != null) {
                                    i = ResourceIds.rl_plp_product_info;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, i);
                                    if (relativeLayout != null) {
                                        i = ResourceIds.rl_product;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, i);
                                        if (relativeLayout2 != null) {
                                            // The root is cast only here, after the first nine
                                            // lookups succeed. A root that is not a
                                            // ShimmerFrameLayout throws ClassCastException at this
                                            // point instead of the missing-view error.
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) viewInflate;
                                            i = ResourceIds.tv_product_name;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
                                            if (appCompatTextView4 != null) {
                                                i = ResourceIds.tv_was_price;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
                                                if (appCompatTextView5 != null) {
                                                    // The root appears twice, as the stored root and as
                                                    // the second ShimmerFrameLayout parameter.
                                                    return new ItemFooterBinding(
                                                            shimmerFrameLayout, appCompatImageView, appCompatTextView,
                                                            appCompatTextView2, appCompatTextView3, cardView,
                                                            linearLayoutCompat, percentGoldStarRatingView, relativeLayout,
                                                            relativeLayout2, shimmerFrameLayout, appCompatTextView4,
                                                            appCompatTextView5
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Turns the product-tile layout into a single object with final, typed references to its child
 * views, such as the wishlist toggle, prices, star ratings and Compose host. inflate inflates the
 * layout detached and resolves each required child by id, one after another, inside nested null
 * checks. Only when every lookup succeeds does it call the private constructor. The first id that
 * is not found ends the chain and is reported by name in a NullPointerException. getRoot returns
 * the ConstraintLayout root for the caller to attach.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentGoldStarRatingView;

public final class ProductTileBinding2 implements RootViewProvider {
    /**
     * The same ConstraintLayout as rootLayout: both are filled from the inflated root view.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnWishlistToggle;
    public final ProgressBar pbWishlistLoadingSpinner;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView plpMainImage;
    public final AppCompatTextView plpMoreColoursAvailable;
    public final AppCompatTextView plpPrice;
    /**
     * Typed as plain View and fetched without a cast, so any widget type with this id is accepted.
     */
    public final View plpPriceMarginTop;
    public final AppCompatTextView plpPriceSaving;
    public final CardView plpPriceSavingContainer;
    public final View plpProductInfoMarginTop;
    /**
     * The two rating views are custom classes from the reviews package. The casts in inflate only
     * succeed if the layout declares these classes or subclasses of them.
     */
    public final PercentGoldStarRatingView plpStarRating;
    public final TextView plpStarRatingCountNew;
    public final PercentBlackStarRatingViewNoStarSpacing plpStarRatingNew;
    /**
     * Keeping the ComposeView lets a caller set Compose content into this slot of the tile after
     * inflation.
     */
    public final ComposeView taggstarComposeView;
    public final AppCompatTextView tvProductName;
    public final AppCompatTextView tvWasPrice;

    /**
     * Arguments arrive in exactly the order inflate resolves them. Many neighbouring parameters
     * share a type, such as several AppCompatTextView and View values, so a swapped pair would
     * still compile and silently bind the wrong view. Keep both lists aligned when adding or
     * removing a view.
     */
    private ProductTileBinding2(@NonNull ConstraintLayout constraintLayout1, @NonNull AppCompatImageView appCompatImageView, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view, @NonNull AppCompatTextView appCompatTextView3, @NonNull CardView cardView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull View view1, @NonNull LinearLayout linearLayout, @NonNull PercentGoldStarRatingView percentGoldStarRatingView, @NonNull TextView textView, @NonNull PercentBlackStarRatingViewNoStarSpacing percentBlackStarRatingViewNoStarSpacing, @NonNull RelativeLayout relativeLayout, @NonNull ComposeView composeView, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout1;
        this.btnWishlistToggle = appCompatImageView;
        this.pbWishlistLoadingSpinner = progressBar;
        this.rootLayout = constraintLayout2;
        this.plpMainImage = appCompatImageView2;
        this.plpMoreColoursAvailable = appCompatTextView;
        this.plpPrice = appCompatTextView2;
        this.plpPriceMarginTop = view;
        this.plpPriceSaving = appCompatTextView3;
        this.plpPriceSavingContainer = cardView;
        this.plpProductInfoMarginTop = view1;
        this.plpStarRating = percentGoldStarRatingView;
        this.plpStarRatingCountNew = textView;
        this.plpStarRatingNew = percentBlackStarRatingViewNoStarSpacing;
        this.taggstarComposeView = composeView;
        this.tvProductName = appCompatTextView4;
        this.tvWasPrice = appCompatTextView5;
    }

    /**
     * viewGroup is passed with attachToRoot false, so it only shapes layout parameters. Each
     * findChildViewById call searches the root's descendants, not the root itself. Every cast
     * assumes the layout declares that widget type for the id; a mismatch throws
     * ClassCastException instead of the missing-view error.
     */
    public static ProductTileBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflatedView = layoutInflater.inflate(LayoutIds.item_product_tile, viewGroup, false);
        // i is reassigned before every lookup and read only by the final throw. For example, if
        // btn_wishlist_toggle and pb_wishlist_loading_spinner are found but plp_main_image is not,
        // the throw reports plp_main_image.
        int i = ResourceIds.btn_wishlist_toggle;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, i);
        if (appCompatImageView != null) {
            i = ResourceIds.pb_wishlist_loading_spinner;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflatedView, i);
            if (progressBar != null) {
                // The root must be a ConstraintLayout. This cast runs only after the first two
                // lookups succeed. It and the cast in the constructor call both use inflatedView,
                // which is why rootLayout and rootView are the same object.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflatedView;
                i = ResourceIds.plp_main_image;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, i);
                if (appCompatImageView2 != null) {
                    i = ResourceIds.plp_more_colours_available;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                    if (appCompatTextView != null) {
                        i = ResourceIds.plp_price;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                        if (appCompatTextView2 != null) {
                            i = ResourceIds.plp_price_margin_top;
                            // No cast here, because the spacer is only needed as a View. A null
                            // result still aborts inflation like every other lookup.
                            View priceMarginTopView = ViewBindings.findChildViewById(inflatedView, i);
                            if (priceMarginTopView != null) {
                                i = ResourceIds.plp_price_saving;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                                if (appCompatTextView3 != null) {
                                    i = ResourceIds.plp_price_saving_container;
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflatedView, i);
                                    if (cardView != null) {
                                        // plp_prices, plp_product_info_top and rl_plp_product_info
                                        // are required in the same way as the stored views. If one
                                        // is absent, inflate throws even though the tile would
                                        // otherwise be complete.
                                        i = ResourceIds.plp_prices;
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflatedView, i);
                                        if (linearLayoutCompat != null) {
                                            i = ResourceIds.plp_product_info_margin_top;
                                            View productInfoMarginTopView = ViewBindings.findChildViewById(inflatedView, i);
                                            if (productInfoMarginTopView != null) {
                                                i = ResourceIds.plp_product_info_top;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflatedView, i);
                                                if (linearLayout != null) {
                                                    i = ResourceIds.plp_star_rating;
                                                    PercentGoldStarRatingView percentGoldStarRatingView = (PercentGoldStarRatingView) ViewBindings.findChildViewById(inflatedView, i);
                                                    if (percentGoldStarRatingView != null) {
                                                        i = ResourceIds.plp_star_rating_count_new;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflatedView, i);
                                                        if (textView != null) {
                                                            i = ResourceIds.plp_star_rating_new;
                                                            // This cast targets the custom black-star class,
                                                            // which is a different class from the gold-star view
                                                            // fetched just above. Swapping the two ids in the
                                                            // layout would fail here.
                                                            PercentBlackStarRatingViewNoStarSpacing percentBlackStarRatingViewNoStarSpacing = (PercentBlackStarRatingViewNoStarSpacing) ViewBindings.findChildViewById(inflatedView, i);
                                                            if (percentBlackStarRatingViewNoStarSpacing != null) {
                                                                i = ResourceIds.rl_plp_product_info;
                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, i);
                                                                if (relativeLayout != null) {
                                                                    i = ResourceIds.taggstar_compose_view;
                                                                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflatedView, i);
                                                                    if (composeView != null) {
                                                                        i = ResourceIds.tv_product_name;
                                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                                                                        if (appCompatTextView4 != null) {
                                                                            i = ResourceIds.tv_was_price;
                                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                                                                            if (appCompatTextView5 != null) {
                                                                                // Reached only when all seventeen lookups returned
                                                                                // non-null, so every @NonNull parameter holds for
                                                                                // the constructor. The root is cast a second time
                                                                                // here, to fill rootView.
                                                                                return new ProductTileBinding2((ConstraintLayout) inflatedView, appCompatImageView, progressBar, constraintLayout, appCompatImageView2, appCompatTextView, appCompatTextView2, priceMarginTopView, appCompatTextView3, cardView, linearLayoutCompat, productInfoMarginTopView, linearLayout, percentGoldStarRatingView, textView, percentBlackStarRatingViewNoStarSpacing, relativeLayout, composeView, appCompatTextView4, appCompatTextView5);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for any failed lookup: the innermost null check that failed falls
        // through all enclosing blocks to this point. getResourceName converts i into the
        // resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        // This is the view a RecyclerView holder or parent container should attach. It is the same
        // object as rootLayout.
        return this.rootView;
    }
}

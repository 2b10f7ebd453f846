/*
 * Binds an already inflated product review summary view instead of inflating one. bind checks, in
 * a fixed order, that 26 descendants exist: a star rating, four containers, four included
 * rating-interval layouts, six rating views and eleven text views. It wraps each included layout
 * with LayoutBinding.bind. The first missing id ends the walk with a NullPointerException naming
 * it; if all are found, the passed view, cast to ConstraintLayout, becomes root. Only root and
 * clSizingTv are kept as fields, and the visibility accessors delegate to root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;
import uk.co.ralvavio.nbrownapp.ui.FixedSeekBar;
import uk.co.ralvavio.nbrownapp.ui.PercentBarRatingView;

public final class ProductReviewSummaryBinding implements RootViewProvider {
    /**
     * The cl_sizing_tv container found by bind below root; like root, it is a ConstraintLayout.
     */
    public final ConstraintLayout clSizingTv;
    /**
     * The view passed to bind, after its cast; getRoot, getVisibility and setVisibility all go
     * through it.
     */
    public final ConstraintLayout root;

    /**
     * Private, so bind is the only way to create one, and every argument has already passed its
     * null check by the time it arrives.
     */
    private ProductReviewSummaryBinding(@NonNull ConstraintLayout root2, @NonNull PercentBlackStarRatingViewNoStarSpacing blackStarRating, @NonNull ConstraintLayout clFitTv, @NonNull ConstraintLayout clOverallReview, @NonNull ConstraintLayout clReviewBars, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout clSizingTv2, @NonNull LayoutBinding percentRatingIntervalComfort, @NonNull LayoutBinding percentRatingIntervalQuality, @NonNull LayoutBinding percentRatingIntervalStyle, @NonNull LayoutBinding percentRatingIntervalValue, @NonNull PercentBarRatingView percentRatingViewComfort, @NonNull FixedSeekBar percentRatingViewFit, @NonNull PercentBarRatingView percentRatingViewQuality, @NonNull FixedSeekBar percentRatingViewSizing, @NonNull PercentBarRatingView percentRatingViewStyle, @NonNull PercentBarRatingView percentRatingViewValue, @NonNull AppCompatTextView tvBig, @NonNull AppCompatTextView tvBigFit, @NonNull AppCompatTextView tvComfort, @NonNull AppCompatTextView tvFit, @NonNull AppCompatTextView tvQuality, @NonNull AppCompatTextView tvReviewAverage, @NonNull AppCompatTextView tvSizing, @NonNull AppCompatTextView tvSmall, @NonNull AppCompatTextView tvSmallFit, @NonNull AppCompatTextView tvStyle, @NonNull AppCompatTextView tvValue) {
        this.root = root2;
        this.clSizingTv = clSizingTv2;
    }

    /**
     * The caller must pass a view that is a ConstraintLayout and has all 26 ids below it. Nothing
     * is inflated here, so the view's parent and attachment stay as the caller left them.
     */
    public static ProductReviewSummaryBinding bind(View view) {
        // i starts at the first id and is reassigned before every later lookup. Whenever a lookup
        // returns null, all the enclosing ifs fall through with i holding exactly that id.
        int i = ResourceIds.black_star_rating;
        // findChildViewById returns a plain View, so each result is cast to the type the layout
        // must hold there. A view with the right id but another class throws ClassCastException,
        // not the missing-view error.
        PercentBlackStarRatingViewNoStarSpacing percentBlackStarRatingViewNoStarSpacing = (PercentBlackStarRatingViewNoStarSpacing) ViewBindings.findChildViewById(view, i);
        if (percentBlackStarRatingViewNoStarSpacing != null) {
            i = ResourceIds.cl_fit_tv;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = ResourceIds.cl_overall_review;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = ResourceIds.cl_review_bars;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout3 != null) {
                        // The root is cast only after the first three containers are found; if any
                        // of them is missing, the walk ends before this cast runs.
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) view;
                        i = ResourceIds.cl_sizing_tv;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout5 != null) {
                            i = ResourceIds.percent_rating_interval_comfort;
                            // Included layouts are fetched as plain View and handed to
                            // LayoutBinding.bind right away, before the next id is checked. That
                            // bind call therefore runs even when a later view turns out to be
                            // missing.
                            View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
                            if (viewFindChildViewById != null) {
                                // Each interval view is null-checked before its bind call, so
                                // LayoutBinding.bind never receives null here. The four intervals
                                // are checked in the order comfort, quality, style, value.
                                LayoutBinding layoutBindingBind = LayoutBinding.bind(viewFindChildViewById);
                                i = ResourceIds.percent_rating_interval_quality;
                                View viewFindChildViewById2 = ViewBindings.findChildViewById(view, i);
                                if (viewFindChildViewById2 != null) {
                                    LayoutBinding layoutBindingBind2 = LayoutBinding.bind(viewFindChildViewById2);
                                    i = ResourceIds.percent_rating_interval_style;
                                    View viewFindChildViewById3 = ViewBindings.findChildViewById(view, i);
                                    if (viewFindChildViewById3 != null) {
                                        LayoutBinding layoutBindingBind3 = LayoutBinding.bind(viewFindChildViewById3);
                                        i = ResourceIds.percent_rating_interval_value;
                                        View viewFindChildViewById4 = ViewBindings.findChildViewById(view, i);
                                        if (viewFindChildViewById4 != null) {
                                            LayoutBinding layoutBindingBind4 = LayoutBinding.bind(viewFindChildViewById4);
                                            i = ResourceIds.percent_rating_view_comfort;
                                            // Comfort, quality, style and value use
                                            // PercentBarRatingView, while fit and sizing use
                                            // FixedSeekBar; the casts require that same split in
                                            // the layout.
                                            PercentBarRatingView percentBarRatingView = (PercentBarRatingView) ViewBindings.findChildViewById(view, i);
                                            if (percentBarRatingView != null) {
                                                i = ResourceIds.percent_rating_view_fit;
                                                FixedSeekBar fixedSeekBar = (FixedSeekBar) ViewBindings.findChildViewById(view, i);
                                                if (fixedSeekBar != null) {
                                                    i = ResourceIds.percent_rating_view_quality;
                                                    PercentBarRatingView percentBarRatingView2 = (PercentBarRatingView) ViewBindings.findChildViewById(view, i);
                                                    if (percentBarRatingView2 != null) {
                                                        i = ResourceIds.percent_rating_view_sizing;
                                                        FixedSeekBar fixedSeekBar2 = (FixedSeekBar) ViewBindings.findChildViewById(view, i);
                                                        if (fixedSeekBar2 != null) {
                                                            i = ResourceIds.percent_rating_view_style;
                                                            PercentBarRatingView percentBarRatingView3 = (PercentBarRatingView) ViewBindings.findChildViewById(view, i);
                                                            if (percentBarRatingView3 != null) {
                                                                i = ResourceIds.percent_rating_view_value;
                                                                PercentBarRatingView percentBarRatingView4 = (PercentBarRatingView) ViewBindings.findChildViewById(view, i);
                                                                if (percentBarRatingView4 != null) {
                                                                    i = ResourceIds.tv_big;
                                                                    // Eleven text views follow in a fixed order, from
                                                                    // tv_big through tv_value. Because checking stops at
                                                                    // the first null, a layout missing several of them
                                                                    // reports only the earliest one in this order.
                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (appCompatTextView != null) {
                                                                        i = ResourceIds.tv_big_fit;
                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (appCompatTextView2 != null) {
                                                                            i = ResourceIds.tv_comfort;
                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (appCompatTextView3 != null) {
                                                                                i = ResourceIds.tv_fit;
                                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (appCompatTextView4 != null) {
                                                                                    i = ResourceIds.tv_quality;
                                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (appCompatTextView5 != null) {
                                                                                        i = ResourceIds.tv_review_average;
                                                                                        // tv_review_average is sixth in the text-view chain,
                                                                                        // so it is reported missing only when tv_big through
                                                                                        // tv_quality were all found.
                                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (appCompatTextView6 != null) {
                                                                                            i = ResourceIds.tv_sizing;
                                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (appCompatTextView7 != null) {
                                                                                                i = ResourceIds.tv_small;
                                                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (appCompatTextView8 != null) {
                                                                                                    i = ResourceIds.tv_small_fit;
                                                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (appCompatTextView9 != null) {
                                                                                                        i = ResourceIds.tv_style;
                                                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (appCompatTextView10 != null) {
                                                                                                            i = ResourceIds.tv_value;
                                                                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (appCompatTextView11 != null) {
                                                                                                                // Reached only when all 26 lookups have succeeded.
                                                                                                                // constraintLayout4, the cast root, is passed as
                                                                                                                // both the first and the sixth argument.
                                                                                                                return new ProductReviewSummaryBinding(constraintLayout4, percentBlackStarRatingViewNoStarSpacing, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, layoutBindingBind, layoutBindingBind2, layoutBindingBind3, layoutBindingBind4, percentBarRatingView, fixedSeekBar, percentBarRatingView2, fixedSeekBar2, percentBarRatingView3, percentBarRatingView4, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked trace: if tv_quality is absent, i was set to tv_quality just before its lookup,
        // and the null result fails its if. Every enclosing block then ends, and the message reads
        // Missing required view with ID: followed by that id in package:id/tv_quality form.
        // getResourceName throws Resources.NotFoundException if the resources do not know the id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        // Returns the view given to bind, the same root the visibility methods read and change.
        return this.root;
    }

    /** The visibility of the whole section (the product page hides it). */
    public int getVisibility() { return root.getVisibility(); }
    /**
     * Expects View.VISIBLE, INVISIBLE or GONE. Setting it on root applies to the whole subtree,
     * and GONE also gives up the root's layout space, while INVISIBLE keeps it.
     */
    public void setVisibility(int visibility) { root.setVisibility(visibility); }
}

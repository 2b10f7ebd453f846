/*
 * Inflates the review item layout without attaching it and binds its pieces: the root, plain child
 * views and three included sub-layouts. inflate walks a fixed chain of twelve lookups, each
 * guarded by a null check, and keeps the id being tried in i. That way, the single
 * NullPointerException at the end names the first view that is missing. Included layouts are found
 * as bare views and wrapped by their own binding class's bind before the next lookup runs. The
 * private constructor runs only when every lookup succeeds, and then it fills the public fields.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ItemReviewBinding implements RootViewProvider {
    public final ConstraintLayout root;

    public final AppCompatButton btnHelpful;

    public final LinearLayoutCompat layoutRatingBottom;

    public final RelativeLayout layoutReadFullReview;

    /**
     * Wrapper around the included ratings bars layout, built by ReviewRatingsBinding.bind on the
     * view found under layout_read_reviews_bars.
     */
    public final ReviewRatingsBinding readReviewsBars;

    /**
     * Wrapper for the included fit slider layout, built by ReviewFitSliderBinding.bind.
     */
    public final ReviewFitSliderBinding readReviewsFit;

    /**
     * Wrapper for the included review details layout, built by ReviewItemBinding.bind.
     */
    public final ReviewItemBinding reviewDetails;

    public final LinearLayout llReviewSizeQuality;

    /**
     * Typed as plain View because inflate does no cast on it, so any widget type with this id is
     * accepted.
     */
    public final View space;

    public final TextView tvReviewFitHeading;

    public final AppCompatTextView tvReviewOriginallyPosted;

    /**
     * Also an uncast View, taken from the v_divider lookup.
     */
    public final View vDivider;

    private ItemReviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RelativeLayout relativeLayout, @NonNull ReviewRatingsBinding reviewRatingsBinding, @NonNull ReviewFitSliderBinding reviewFitSliderBinding, @NonNull ReviewItemBinding reviewItemBinding, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull View view2) {
        this.root = constraintLayout;
        this.btnHelpful = appCompatButton;
        this.layoutRatingBottom = linearLayoutCompat;
        this.layoutReadFullReview = relativeLayout;
        this.readReviewsBars = reviewRatingsBinding;
        this.readReviewsFit = reviewFitSliderBinding;
        this.reviewDetails = reviewItemBinding;
        this.llReviewSizeQuality = linearLayout;
        this.space = view;
        this.tvReviewFitHeading = textView;
        this.tvReviewOriginallyPosted = appCompatTextView;
        this.vDivider = view2;
    }

    public static ItemReviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout parameters; the caller attaches getRoot() where it needs
        // it.
        View inflate = inflater.inflate(LayoutIds.item_review, parent, false);
        // i is updated just before each lookup, so it always holds the id of the view currently
        // being checked.
        int i = ResourceIds.btn_helpful;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (appCompatButton != null) {
            i = ResourceIds.chevronIV;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = ResourceIds.layout_rating_bottom_view;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
                if (linearLayoutCompat != null) {
                    i = ResourceIds.layout_read_full_review;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                    if (relativeLayout != null) {
                        i = ResourceIds.layout_read_reviews_bars;
                        // Included layouts are fetched as untyped views and passed to the matching
                        // binding class's bind, rather than being cast here.
                        View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                        if (findChildViewById != null) {
                            // Nested bindings are created as soon as their view is found. If a
                            // later lookup fails, they are dropped with everything else when the
                            // exception is thrown.
                            ReviewRatingsBinding bind = ReviewRatingsBinding.bind(findChildViewById);
                            i = ResourceIds.layout_read_reviews_fit;
                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                            if (findChildViewById2 != null) {
                                ReviewFitSliderBinding bind2 = ReviewFitSliderBinding.bind(findChildViewById2);
                                i = ResourceIds.layout_review_details;
                                View findChildViewById3 = ViewBindings.findChildViewById(inflate, i);
                                if (findChildViewById3 != null) {
                                    ReviewItemBinding bind3 = ReviewItemBinding.bind(findChildViewById3);
                                    i = ResourceIds.ll_review_size_quality_value;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (linearLayout != null) {
                                        i = ResourceIds.space;
                                        View findChildViewById4 = ViewBindings.findChildViewById(inflate, i);
                                        if (findChildViewById4 != null) {
                                            i = ResourceIds.tv_review_fit_heading;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView != null) {
                                                i = ResourceIds.tv_review_originally_posted;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                if (appCompatTextView != null) {
                                                    i = ResourceIds.v_divider;
                                                    View findChildViewById5 = ViewBindings.findChildViewById(inflate, i);
                                                    if (findChildViewById5 != null) {
                                                        // Reached only when every lookup returned non-null;
                                                        // the inflated root is cast to ConstraintLayout
                                                        // here.
                                                        return new ItemReviewBinding((ConstraintLayout) inflate, appCompatButton, appCompatImageView, linearLayoutCompat, relativeLayout, bind, bind2, bind3, linearLayout, findChildViewById4, textView, appCompatTextView, findChildViewById5);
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
        // Example: if tv_review_fit_heading is absent, every earlier lookup has passed and i
        // equals that id, so the message ends with the name getResourceName gives for it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        // Returns the inflated ConstraintLayout.
        return this.root;
    }
}

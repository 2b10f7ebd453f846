/*
 * Binds an inflated product review row. bind looks up six child views under the root: star rating,
 * image list, body, title, nickname-and-date text and verified-buyer text. It returns a holder
 * exposing all of them with the root, or throws naming the first view it could not find. Nothing
 * is cached, so each call repeats the lookups.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;

public final class ReviewItemBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final PercentBlackStarRatingViewNoStarSpacing ratingView;
    public final RecyclerView imagesList;
    public final AppCompatTextView reviewBody;
    public final AppCompatTextView reviewTitle;
    public final AppCompatTextView nicknameDate;
    public final AppCompatTextView verifiedBuyerText;

    /**
     * Every looked-up view is stored, so all six are reachable from the returned holder.
     */
    private ReviewItemBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull PercentBlackStarRatingViewNoStarSpacing ratingView,
            @NonNull RecyclerView imagesList,
            @NonNull AppCompatTextView reviewBody,
            @NonNull AppCompatTextView reviewTitle,
            @NonNull AppCompatTextView nicknameDate,
            @NonNull AppCompatTextView verifiedBuyerText) {
        this.rootLayout = rootView;
        this.ratingView = ratingView;
        this.imagesList = imagesList;
        this.reviewBody = reviewBody;
        this.reviewTitle = reviewTitle;
        this.nicknameDate = nicknameDate;
        this.verifiedBuyerText = verifiedBuyerText;
    }

    /**
     * Lookups run in a fixed order and stop at the first null. id is updated before each one, so
     * the reported id is the first missing view. For example, a row lacking only the title reports
     * review_title, even if later views are also missing.
     */
    public static ReviewItemBinding bind(View view) {
        int id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.black_star_rating;
        PercentBlackStarRatingViewNoStarSpacing ratingView = (PercentBlackStarRatingViewNoStarSpacing) ViewBindings.findChildViewById(view, id);

        if (ratingView != null) {
            id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.recycler_review_images;
            RecyclerView imagesList = (RecyclerView) ViewBindings.findChildViewById(view, id);

            if (imagesList != null) {
                id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.review_review;
                AppCompatTextView reviewBody = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                if (reviewBody != null) {
                    id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.review_title;
                    AppCompatTextView reviewTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                    if (reviewTitle != null) {
                        id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_nickname_and_review_date;
                        AppCompatTextView nicknameDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                        if (nicknameDate != null) {
                            id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_verified_buyer;
                            AppCompatTextView verifiedBuyerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                            if (verifiedBuyerText != null) {
                                // The root itself must be a LinearLayoutCompat; otherwise this
                                // cast throws ClassCastException rather than the missing-view
                                // error.
                                return new ReviewItemBinding((LinearLayoutCompat) view, ratingView, imagesList, reviewBody, reviewTitle, nicknameDate, verifiedBuyerText);
                            }
                        }
                    }
                }
            }
        }

        // The message carries the resource name in package:id/entry form rather than the raw
        // integer, so it shows which layout entry was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

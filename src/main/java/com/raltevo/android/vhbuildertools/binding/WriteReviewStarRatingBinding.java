/*
 * Inflates the write review star rating layout, adds it to the given WriteReviewStarRatingView,
 * and then requires eight child views: a clear button, five star ImageButtons, a star rating
 * LinearLayout and a description text. Lookups are nested, so the first missing view stops the
 * chain and its id is reported in a NullPointerException; otherwise a binding over the
 * ConstraintLayout root is returned.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewStarRatingView;

public final class WriteReviewStarRatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button clearRatingButton;
    @NonNull
    public final ImageButton starOne;
    @NonNull
    public final ImageButton starTwo;
    @NonNull
    public final ImageButton starThree;
    @NonNull
    public final ImageButton starFour;
    @NonNull
    public final ImageButton starFive;
    @NonNull
    public final TextView starRatingDesc;

    /**
     * Private, so every instance comes from inflate after all eight lookups have succeeded.
     */
    private WriteReviewStarRatingBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final Button clearRatingButton,
        @NonNull final ImageButton starOne,
        @NonNull final ImageButton starTwo,
        @NonNull final ImageButton starThree,
        @NonNull final ImageButton starFour,
        @NonNull final ImageButton starFive,
        @NonNull final LinearLayout starRatingView,
        @NonNull final TextView starRatingDesc
    ) {
        this.root = root;
        this.clearRatingButton = clearRatingButton;
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
        this.starRatingDesc = starRatingDesc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static WriteReviewStarRatingBinding inflate(final LayoutInflater inflater, final WriteReviewStarRatingView parent) {
        // attachToRoot false followed by addView gives the root parent's layout params while
        // attaching it explicitly, before any child is looked up.
        final View rootView = inflater.inflate(LayoutIds.write_review_star_rating, parent, false);
        // Because the root is added first, a later missing-view exception leaves it already inside
        // parent.
        parent.addView(rootView);
        int id;

        // The search order is clear button, stars one to five, rating row, then description; only
        // the views after the first miss stay unsearched.
        final Button clearRatingButton = ViewBindings.findChildViewById(rootView, ResourceIds.btn_clear_rating);
        if (clearRatingButton != null) {

            final ImageButton starOne = ViewBindings.findChildViewById(rootView, ResourceIds.img_btn_star_1);
            if (starOne != null) {

                final ImageButton starTwo = ViewBindings.findChildViewById(rootView, ResourceIds.img_btn_star_2);
                if (starTwo != null) {

                    final ImageButton starThree = ViewBindings.findChildViewById(rootView, ResourceIds.img_btn_star_3);
                    if (starThree != null) {

                        final ImageButton starFour = ViewBindings.findChildViewById(rootView, ResourceIds.img_btn_star_4);
                        if (starFour != null) {

                            final ImageButton starFive = ViewBindings.findChildViewById(rootView, ResourceIds.img_btn_star_5);
                            if (starFive != null) {

                                final LinearLayout starRatingView = ViewBindings.findChildViewById(rootView, ResourceIds.ll_overall_star_rating);
                                // The rating row must be found for success, like the others in the
                                // chain.
                                if (starRatingView != null) {

                                    final TextView starRatingDesc = ViewBindings.findChildViewById(rootView, ResourceIds.tv_star_rating_desc);
                                    if (starRatingDesc != null) {
                                        // The cast throws ClassCastException if the inflated root
                                        // is not a ConstraintLayout.
                                        return new WriteReviewStarRatingBinding(
                                            (ConstraintLayout) rootView,
                                            clearRatingButton,
                                            starOne,
                                            starTwo,
                                            starThree,
                                            starFour,
                                            starFive,
                                            starRatingView,
                                            starRatingDesc
                                        );
                                    }

                                    id = ResourceIds.tv_star_rating_desc;
                                } else {
                                    id = ResourceIds.ll_overall_star_rating;
                                }
                            } else {
                                id = ResourceIds.img_btn_star_5;
                            }
                        } else {
                            id = ResourceIds.img_btn_star_4;
                        }
                    } else {
                        // Each branch records the view that just failed; for example, if
                        // img_btn_star_3 is missing, stars one and two were found, id becomes
                        // img_btn_star_3, and the remaining four lookups never run.
                        id = ResourceIds.img_btn_star_3;
                    }
                } else {
                    id = ResourceIds.img_btn_star_2;
                }
            } else {
                id = ResourceIds.img_btn_star_1;
            }
        } else {
            // The very first lookup failed, so nothing else was searched.
            id = ResourceIds.btn_clear_rating;
        }

        // Converts the failing id to its resource name for the message; an id unknown to those
        // resources would throw Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

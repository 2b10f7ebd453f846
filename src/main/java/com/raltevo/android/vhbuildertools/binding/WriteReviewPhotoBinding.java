/*
 * Inflates a review photo item and requires three children: a close icon, an add-photo card and
 * the review image. inflate inflates the layout detached from the parent, looks the children up in
 * order, and throws naming the first missing id. On success it casts the root to ConstraintLayout
 * and keeps the root and the close icon, exposed as removeReview.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

public final class WriteReviewPhotoBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    /**
     * Bound from the bottomsheet_close_button id, not from an id that matches this field's name.
     */
    public final AppCompatImageView removeReview;

    private WriteReviewPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView removeReview, @NonNull MaterialCardView cvAddPhoto, @NonNull ImageView ivReviewImage) {
        this.rootView = rootView;
        this.removeReview = removeReview;
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so the caller attaches getRoot() to parent.
     */
    public static WriteReviewPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.item_write_review_photo, parent, false);
        // id moves to each child in turn so the thrown message names the one that was not found.
        int id = ResourceIds.bottomsheet_close_button;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.cv_add_photo;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (materialCardView != null) {
                id = ResourceIds.iv_review_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // The root cast happens only once all three lookups have succeeded.
                    return new WriteReviewPhotoBinding((ConstraintLayout) view, appCompatImageView, materialCardView, imageView);
                }
            }
        }
        // For example, a missing cv_add_photo leaves id at cv_add_photo, and the message reports
        // that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Inflates the review seek-bar layout into a given WriteReviewSeekBarView and checks that its seek
 * bar and sectioned background exist. The inflated ConstraintLayout is exposed as the root through
 * getRoot.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewSeekBarView;

public final class WriteReviewSeekBarBinding implements RootViewProvider {
    public final ConstraintLayout rootView;

    /**
     * Only the root is kept in a field. The seek bar and the background binding are passed in but
     * are not exposed by this class.
     */
    private WriteReviewSeekBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SeekBar seekBar, @NonNull ThreeViewsBinding threeViewsBinding) {
        this.rootView = constraintLayout;
    }

    /**
     * The parent is required and is a WriteReviewSeekBarView. Inflation is detached so the parent
     * only supplies layout parameters, then the view is added with addView before any lookup. As a
     * result the view is already inside the parent when the checks run.
     */
    public static WriteReviewSeekBarBinding inflate(LayoutInflater layoutInflater, WriteReviewSeekBarView writeReviewSeekBarView) {
        View inflatedView = layoutInflater.inflate(LayoutIds.write_review_seekbar_view, writeReviewSeekBarView, false);
        writeReviewSeekBarView.addView(inflatedView);
        int i = ResourceIds.seekbar;
        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflatedView, i);
        if (seekBar != null) {
            i = ResourceIds.seekbar_background_with_sections;
            View seekbarBackgroundView = ViewBindings.findChildViewById(inflatedView, i);
            if (seekbarBackgroundView != null) {
                // The background id refers to a nested layout, so it is wrapped with
                // ThreeViewsBinding.bind instead of being cast to a widget.
                ThreeViewsBinding seekbarBackgroundBinding = ThreeViewsBinding.bind(seekbarBackgroundView);
                return new WriteReviewSeekBarBinding((ConstraintLayout) inflatedView, seekBar, seekbarBackgroundBinding);
            }
        }
        // Reports whichever of the two ids was not found, using the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}

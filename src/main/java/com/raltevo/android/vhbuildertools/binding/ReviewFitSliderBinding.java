/*
 * Binds an already inflated fit-slider layout: bind takes its root, looks up the seek bar and the
 * too-big and too-small labels by id, and returns typed fields for them. It inflates nothing
 * itself, so the caller owns the view tree. Any lookup that finds nothing stops bind with a
 * NullPointerException naming the missing resource, so a built binding holds every view.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.FixedSeekBar;

public final class ReviewFitSliderBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final FixedSeekBar fitSeekBar;

    @NonNull
    public final TextView tooBigText;

    @NonNull
    public final TextView tooSmallText;

    private ReviewFitSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutContent,
            @NonNull FixedSeekBar fitSeekBar, @NonNull TextView tooBigText,
            @NonNull TextView tooSmallText) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.fitSeekBar = fitSeekBar;
        this.tooBigText = tooBigText;
        this.tooSmallText = tooSmallText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewFitSliderBinding bind(@NonNull View rootView) {

        // The root is cast straight away and becomes layoutContent, so layoutContent and rootView
        // are the same ConstraintLayout; a root of another type throws ClassCastException here,
        // before any lookup.
        ConstraintLayout _sliderContainer = (ConstraintLayout) rootView;

        int fitSeekBarId = ResourceIds.pb_review_fit;
        // findChildViewById searches below rootView and returns null when no descendant has the
        // id.
        FixedSeekBar fitSeekBar = (FixedSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, fitSeekBarId);
        if (fitSeekBar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(fitSeekBarId)));

        int tooBigTextId = ResourceIds.tv_reviews_too_big;
        TextView tooBigText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, tooBigTextId);
        if (tooBigText == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tooBigTextId)));

        int tooSmallTextId = ResourceIds.tv_reviews_too_small;
        TextView tooSmallText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, tooSmallTextId);
        if (tooSmallText == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tooSmallTextId)));

        return new ReviewFitSliderBinding((ConstraintLayout) rootView, _sliderContainer, fitSeekBar,
                tooBigText, tooSmallText);
    }

    /** The size-rating section and its bar, under the product page's names. */
    public ConstraintLayout getContainer() { return rootView; }
    /**
     * getRatingBar returns fitSeekBar itself, so changes through either name act on one view.
     */
    public FixedSeekBar getRatingBar() { return fitSeekBar; }
}

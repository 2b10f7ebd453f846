/*
 * Abstract data-binding base for a star-rating filter row. It stores a header layout, a rating bar
 * layout, a StarRatingSeekBar and two text views passed in by a concrete subclass; the mLabel
 * variable is declared here, while setSearchTerm is left abstract.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ui.StarRatingSeekBar;

public abstract class StarRatingFilterBinding extends ViewDataBinding {

    public String mLabel;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout layoutRatingBar;

    public final StarRatingSeekBar ratingSeekBar;

    public final TextView minRatingText;

    public final TextView maxRatingText;

    /**
     * headerConstraint, minRating and maxRating are stored as headerLayout, minRatingText and
     * maxRatingText, and getContainer returns headerLayout.
     */
    public StarRatingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout headerConstraint, ConstraintLayout layoutRatingBar,
                                   StarRatingSeekBar ratingSeekBar, TextView minRating, TextView maxRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerConstraint;
        this.layoutRatingBar = layoutRatingBar;
        this.ratingSeekBar = ratingSeekBar;
        this.minRatingText = minRating;
        this.maxRatingText = maxRating;
    }

    public abstract void setSearchTerm(String searchTerm);

    /** The row's layout (tapping it filters the reviews by the row's stars). */
    public ConstraintLayout getContainer() { return headerLayout; }
}

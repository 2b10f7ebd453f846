/*
 * Declares a data-binding class for a review list screen. It holds a see-all banner with its
 * title, icon and container, a category radio group inside a scroll view, an options list, an
 * empty-state text and a divider. Nothing here inflates views or binds data; it only records views
 * passed to the constructor by a subclass.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReviewListBinding2
extends androidx.databinding.ViewDataBinding {
    /**
     * A constant 0, set in the static block below; it is final, so it cannot change.
     */
    public static final int dirtyFlags;
    public final CardView seeAllBanner;
    public final AppCompatTextView seeAllTitle;
    public final AppCompatImageView iconImage;
    public final RadioGroup categoryRadioGroup;
    public final NestedScrollView categoryContainer;
    public final RecyclerView optionsRecycler;
    public final AppCompatTextView emptyText;
    public final View divider;
    public final ConstraintLayout seeAllContainer;

    static {
        dirtyFlags = 0;
    }

    /**
     * The first two ConstraintLayout arguments are dropped. Only the third is stored, as
     * seeAllContainer.
     */
    public ReviewListBinding2(Object bindingComponent, View root, int localFieldCount, CardView cardView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RadioGroup radioGroup, NestedScrollView nestedScrollView, RecyclerView recyclerView, AppCompatTextView appCompatTextView2, View dividerView, ConstraintLayout constraintLayout3) {
        super(bindingComponent, root, localFieldCount);
        // Assignments follow argument position, not type: of the two AppCompatTextView arguments,
        // the first becomes seeAllTitle and the second becomes emptyText.
        this.seeAllBanner = cardView;
        this.seeAllTitle = appCompatTextView;
        this.iconImage = appCompatImageView;
        this.categoryRadioGroup = radioGroup;
        this.categoryContainer = nestedScrollView;
        this.optionsRecycler = recyclerView;
        this.emptyText = appCompatTextView2;
        this.divider = dividerView;
        this.seeAllContainer = constraintLayout3;
    }
}

/*
 * Abstract data-binding base for a review list screen. The constructor stores the button, header,
 * filter, list and scroll views that a concrete subclass passes in. Getter methods expose several
 * of these fields under a second set of names, each returning the same object as its field.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewListBinding extends ViewDataBinding {

    /**
     * Assigned in a static block rather than inline, so it is not a compile-time constant; callers
     * read it at run time instead of having the value copied into their own code.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public final AppCompatButton applyButton;

    public final ConstraintLayout filterLayout;

    public final ZaldenexHeaderBinding sortControl;

    public final OverallReviewBinding reviewsList;

    public final ListBindingBase emptyState;

    public final LinearLayoutCompat headerLayout;

    public final RecyclerView imageList;

    public final RecyclerView detailsList;

    public final NestedScrollView scrollContainer;

    /**
     * The two RecyclerViews are assigned by position, imageList first and then detailsList, and
     * tvTitle is accepted but not kept.
     */
    public ReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatButton applyButton, ConstraintLayout filterLayout,
                             ZaldenexHeaderBinding sortControl, OverallReviewBinding reviewsList,
                             ListBindingBase emptyState,
                             LinearLayoutCompat headerLayout,
                             RecyclerView imageList , RecyclerView detailsList, NestedScrollView scrollContainer, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.filterLayout = filterLayout;
        this.sortControl = sortControl;
        this.reviewsList =  reviewsList;
        this.emptyState = emptyState;
        this.headerLayout = headerLayout;
        this.imageList = imageList;
        this.detailsList = detailsList;
        this.scrollContainer = scrollContainer;
    }

    // The product page's reviews sheet reads these parts under its own names.
    public OverallReviewBinding getLayoutRatingBarHeader() { return reviewsList; }
    /**
     * getHeader returns sortControl, the ZaldenexHeaderBinding field.
     */
    public ZaldenexHeaderBinding getHeader() { return sortControl; }
    /**
     * getReviewImagesSection returns emptyState, the ListBindingBase field.
     */
    public ListBindingBase getReviewImagesSection() { return emptyState; }
    public AppCompatButton getShowAllButton() { return applyButton; }
    /**
     * getHelpfulCriticalList is imageList and getTopReviewsList is detailsList, so swapping the
     * constructor's two RecyclerView arguments would swap what both names return.
     */
    public RecyclerView getHelpfulCriticalList() { return imageList; }
    public RecyclerView getTopReviewsList() { return detailsList; }
}

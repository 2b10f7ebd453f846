/*
 * Abstract data binding for the review-sort bottom sheet that keeps its header binding and
 * RecyclerView, with a static inflate that returns the concrete SortOptionsBinding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public abstract class BottomSheetReviewSortBinding extends androidx.databinding.ViewDataBinding {
    public BottomSheetReviewSortBinding(Object obj, View view, int i, ZaldenexHeaderBinding zaldenexHeaderBinding, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(obj, view, i);
        this.header = zaldenexHeaderBinding;
        this.recyclerView = recyclerView;
    }
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final ZaldenexHeaderBinding header;
    public final RecyclerView recyclerView;

    public static BottomSheetReviewSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout's root carries the data binding tag, so SortOptionsBinding maps it as the
        // generated mapper would.
        View view = inflater.inflate(LayoutIds.bottomsheet_review_sort, root, false);
        // Inflating detached and then adding by hand keeps the returned view as the layout's own
        // root, not the parent that LayoutInflater returns when attaching. root must be non-null
        // when attachToRoot is true, or addView throws a NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return new SortOptionsBinding(null, view);
    }
}

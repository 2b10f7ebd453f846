package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding that exposes the header sub-binding and the list. Both fields are fixed at construction.
 */
public abstract class BottomSheetReviewSortBinding extends androidx.databinding.ViewDataBinding {
    public BottomSheetReviewSortBinding(Object obj, View view, int i, ZaldenexHeaderBinding zaldenexHeaderBinding, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(obj, view, i);
        this.header = zaldenexHeaderBinding;
        this.recyclerView = recyclerView;
    }
    public static final int DEFAULT_FLAG;

    static {
        // Always 0, meaning no flag bits are set by default.
        DEFAULT_FLAG = 0;
    }

    public final ZaldenexHeaderBinding header;
    public final RecyclerView recyclerView;
}

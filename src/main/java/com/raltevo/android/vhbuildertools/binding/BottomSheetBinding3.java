/*
 * Abstract data binding base for a layout that offers a header binding and a RecyclerView; a
 * concrete subclass finds those views and passes them up through the constructor.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding3 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    @NonNull
    public final RecyclerView content;

    @NonNull
    public final ZaldenexHeaderBinding titleBar;

    /**
     * The int goes straight to ViewDataBinding, which takes it as the number of local fields the
     * binding observes.
     */
    public BottomSheetBinding3(Object obj, View view, int i, ZaldenexHeaderBinding zaldenexHeaderBinding, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(obj, view, i);
        this.titleBar = zaldenexHeaderBinding;
        this.content = recyclerView;
    }
}

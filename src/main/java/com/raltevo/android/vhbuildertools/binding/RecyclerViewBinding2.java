/*
 * Abstract data-binding holder for a layout with one RecyclerView, plus an isLoading layout
 * variable.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding2(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }

    /** Layout variable isLoading: whether the page is loading. */
    protected Boolean mIsLoading;

    /**
     * Stores the value for getIsLoading to return; null is accepted and read back as a third state
     * beside true and false.
     */
    public void setIsLoading(Boolean isLoading) {
        this.mIsLoading = isLoading;
    }

    public Boolean getIsLoading() {
        return mIsLoading;
    }
}

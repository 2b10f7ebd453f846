/*
 * Abstract data-binding base that holds a scroll container and two recycler views for a list
 * screen; the concrete subclass passes them in through the constructor.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    public final NestedScrollView scrollContainer;
    public final RecyclerView itemsList;
    public final RecyclerView secondaryList;

    public ListScreenBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView itemsList,
            RecyclerView secondaryList, NestedScrollView scrollContainer) {
        // localFieldCount is handed straight to ViewDataBinding, which sizes its observable field
        // tracking by it.
        super(bindingComponent, root, localFieldCount);
        this.itemsList = itemsList;
        this.secondaryList = secondaryList;
        this.scrollContainer = scrollContainer;
    }
}

/*
 * Abstract data-binding base for a layout that holds a RecyclerView: concrete subclasses supply
 * the views, and only the list is kept as a field, while the LoadingView argument is accepted but
 * not stored.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class ItemListBinding extends ViewDataBinding {

    public final RecyclerView itemList;

    public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           RecyclerView itemList, LoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }

}

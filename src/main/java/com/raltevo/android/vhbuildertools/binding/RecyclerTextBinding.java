/*
 * Abstract data binding base that holds a RecyclerView and a title text view. It declares setItem
 * for a CategoriesViewModel, which subclasses implement.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.shopcategories.CategoriesViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    /**
     * Public field for the current view model; nothing in this class assigns it.
     */
    public CategoriesViewModel viewModel;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatTextView title;

    public RecyclerTextBinding(Object obj, View view, int i, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.recycler = recyclerView;
        this.title = appCompatTextView;
    }

    public abstract void setItem(CategoriesViewModel categoriesViewModel);
}

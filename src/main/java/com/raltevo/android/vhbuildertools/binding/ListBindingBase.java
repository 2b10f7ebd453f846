/*
 * Abstract data-binding base holding a container and a RecyclerView supplied by a concrete
 * binding's constructor; the view and observed-field count go to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;

    public ListBindingBase(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.container = linearLayoutCompat;
        this.recyclerView = recyclerView2;
    }
}

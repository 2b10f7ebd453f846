/*
 * Abstract data-binding base for a layout that holds one recycler view. Its static inflate returns
 * the binding that DataBindingUtil creates for that layout.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding3 extends androidx.databinding.ViewDataBinding  {
    public RecyclerViewBinding3(final Object bindingComponent, final View root, final int n, final RecyclerView recyclerView) {
        super(bindingComponent, root, n);
        this.recyclerView = recyclerView;
    }
    
    /**
     * Constant 0, assigned in the static block.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final RecyclerView recyclerView;

    /**
     * Inflates fragment_be_inspired, the layout this binding is generated for.
     */
    public static RecyclerViewBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class generated for the layout. When attachToRoot is
        // true, the view is also added to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_be_inspired, root, attachToRoot);
    }
}

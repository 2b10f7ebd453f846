/*
 * Data binding for a layout whose root ConstraintLayout holds a RecyclerView and a LoadingView. It
 * has no variables and observes no fields, so a binding pass only clears the dirty state. The
 * constructor maps the views, hands the two children to ItemListBinding and schedules a first
 * rebind.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public class CategoriesLoadingBinding extends ItemListBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so the
     * RecyclerView lands in slot 1 and the LoadingView in slot 2.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.rv_inner_Categories, 1);
        sparseIntArray.put(ResourceIds.view_loading, 2);
    }

    public CategoriesLoadingBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 is the array size: the root plus the two mapped children.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private CategoriesLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1], (LoadingView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        // Sets bit 2 so that hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Binds a categories layout: the title text's visibility follows a Boolean LiveData on the
 * CategoriesViewModel, and the recycler view found by id is exposed to callers. It uses the same
 * three dirty bits as the other data bindings: bit 1 for a change of the observed LiveData, bit 2
 * for a new item, and bit 4 for a full invalidation. setItem and onFieldChange only set bits, and
 * executeBindings reads and clears them under the lock before applying the value.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.shopcategories.CategoriesViewModel;

public class CategoriesBinding extends RecyclerTextBinding {
    /**
     * Maps the recycler view's id to slot 2 of the bound-view array, so mapBindings can locate it
     * by id. The root and the title fill slots 0 and 1 from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.categoriesRecyclerView, 2);
    }

    public CategoriesBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots in all, matching the indexes 0, 1 and 2 read by the private constructor.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private CategoriesBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The 1 passed to super is the count of observed fields, matching the single LiveData
        // registered at slot 0.
        super(dataBindingComponent, view, 1, (RecyclerView) boundViews[2], (AppCompatTextView) boundViews[1]);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean visible;
        long dirtyFlags;
        // Copying and clearing under the lock keeps any bit set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CategoriesViewModel item = this.viewModel;
        // Mask 7 covers all three bits. For example, after only setItem the flags are 2, and 2 & 7
        // = 2, so the LiveData is read again.
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.LiveData progressVisibility = item != null ? item.progressVisible : null;
            // Re-registering slot 0 on each pass moves the observer to the current item's
            // LiveData.
            updateLiveDataRegistration(0, progressVisibility);
            Boolean progressVisible = progressVisibility != null ? (Boolean) progressVisibility.getValue() : null;
            // safeUnbox turns null into false, so a null item, a null LiveData or a null value all
            // give visible = false.
            visible = ViewDataBinding.safeUnbox(progressVisible);
        } else {
            // This branch only runs when no bit in the mask is set, and then the second check
            // skips the view, so this false is never applied.
            visible = false;
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setVisible(this.title, visible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData progressVisibility = (androidx.lifecycle.LiveData) value;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // com.raltevo.android.vhbuildertools.binding.RecyclerTextBinding
    public final void setItem(CategoriesViewModel categoriesViewModel) {
        this.viewModel = categoriesViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setItem((CategoriesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

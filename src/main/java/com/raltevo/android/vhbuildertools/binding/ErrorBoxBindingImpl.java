/*
 * Shows or hides labelView from a nullable Boolean named checked. setChecked and invalidateAll
 * each set a dirty bit and request a rebind, and executeBindings applies the visibility when
 * either bit is set. No observable fields are bound, so onFieldChange never marks anything dirty.
 */
package com.raltevo.android.vhbuildertools.binding;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class ErrorBoxBindingImpl extends FilterToggleBinding  {

    /**
     * tv_error_title and ll_error_content have ids but no expressions, so they are mapped by id
     * into slots 2 and 3. Slot 1 is the tagged labelView and slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.tv_error_title, 2);
        sViewsWithIds.put(ResourceIds.ll_error_content, 3);
    }

    public long dirtyFlags = -1L;


    public ErrorBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ErrorBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] set) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) set[3], (AppCompatTextView) set[1]
                , (AppCompatTextView) set[2]);
        ((ConstraintLayout) set[0]).setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; setChecked uses 0x1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setChecked(java.lang.Boolean myBoolean) {
        this.checked = myBoolean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under one lock so a setChecked call during the pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean checked = this.checked;
        boolean checkedvisibleChecked = false;

        // 0x3 matches either a new checked value or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            // checked may be null; it is turned into a plain boolean through safeUnbox() before use.
            checkedvisibleChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // For example, a null checked unboxes to false, so setVisible receives false for
        // labelView.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setVisible(this.labelView, checkedvisibleChecked);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 47 is accepted; any other id returns false.
        if (47 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Data-binding class for a split-bag message layout with no binding variables. mapBindings fills
 * two slots: the root constraint layout and, from the id map, the message text view. After that
 * the class only tracks a pending-rebind flag under the instance lock.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class SplitBagMessageBinding extends TitleBinding  {

    /**
     * Puts tv_split_bag_message in slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        SplitBagMessageBinding.sViewsWithIds.put(ResourceIds.tv_split_bag_message, 1);
    }
    
    public long mDirtyFlags = -1L;
    public SplitBagMessageBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, SplitBagMessageBinding.sViewsWithIds));
    }
    private SplitBagMessageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The message view goes to the base class; the next line clears the root's tag.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        // Sets mDirtyFlags to 1 and requests the first rebind.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so no change can mark the binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }
}

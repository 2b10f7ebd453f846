/*
 * Binds the new card layout, a RelativeLayout root with a change button and a title, through the
 * data-binding runtime with no variables. mapBindings fills three slots from the root and the two
 * ids registered in sViewsWithIds. The private constructor passes the button (slot 1) and the
 * title (slot 2) up to ActionButtonBinding2. After clearing the root tag and tagging the root with
 * this binding, it calls invalidateAll, so mDirtyFlags is 2 and a rebind stays pending until
 * executeBindings sets it to 0.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NewCardBinding extends ActionButtonBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public NewCardBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(ResourceIds.btn_new_card_change, 1);
        sViewsWithIds.put(ResourceIds.tv_new_card_title, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private NewCardBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (AppCompatButton) objs[1], (AppCompatTextView) objs[2]);
        ((RelativeLayout) objs[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Data binding for a title-and-body layout whose executeBindings writes no views and only clears
 * the dirty flags. mapBindings finds the title at index 1 and the body text at index 2 by id, and
 * the root at index 0. The two text views are passed to TwoTextViewsBinding with the body first.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class TitleBodyBinding extends TwoTextViewsBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdIndexMap.put(ResourceIds.tv_title, 1);
        viewIdIndexMap.put(ResourceIds.tv_body_text, 2);
    }

    public TitleBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
    }

    private TitleBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Replaced with 1 by the invalidateAll call at the end of this constructor.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is ever used. It is set here and cleared by executeBindings, so
            // hasPendingBindings returns true from construction until the first executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to super is 0.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Data-binding implementation that mirrors a nullable Boolean value onto the clickable state of a
 * single RelativeLayout root. setValue and setVariable record the change in dirtyFlags and request
 * a rebind. executeBindings later reads and clears the flags under a lock and applies the value to
 * the container.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableBindingImpl extends ToggleBinding {

    /**
     * Bit 1 marks a changed value and bit 2 a full invalidation; the constructor's invalidateAll
     * overwrites the starting -1 with 2.
     */
    public long dirtyFlags = -1;

    public ClickableBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot and no id map yields just the root, which becomes bindings[0].
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ClickableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
        );
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean value = this.value;
        boolean clickable = false;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns a null value into false, so a null Boolean leaves the layout not
            // clickable. Example: after invalidateAll the flags are 2, and 2 & 3 is 2, so the
            // clickable state is applied.
            clickable = ViewDataBinding.safeUnbox(value);
        }

        if ((dirtyFlags & 3) != 0) {
            container.setClickable(clickable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }

    @Override
    public final void setValue(Boolean value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setValue((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

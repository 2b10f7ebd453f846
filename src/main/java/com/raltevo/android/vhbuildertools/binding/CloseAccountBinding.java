/*
 * Concrete data binding for the close-account layout, which carries no variables. The constructor
 * maps the layout's views by id into an array and passes them to the parent type. invalidateAll
 * marks the binding dirty and schedules a rebind, and executeBindings only clears that mark.
 * dirtyFlags is the shared state, read and written under the object's lock.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class CloseAccountBinding extends ActionButtonBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so the
     * title takes 1, the body 2 and the button 3, which is why 4 is passed as the array size.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, so every bit is set and the binding counts as pending until executeBindings
     * sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(ResourceIds.tv_title, 1);
        sViewsWithIds.put(ResourceIds.tv_body_text, 2);
        sViewsWithIds.put(ResourceIds.btn_close_account, 3);
    }

    public CloseAccountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CloseAccountBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // localFieldCount is 0 because nothing observable is tracked. The array slots follow
        // sViewsWithIds: 3 is the button, 2 the body and 1 the title.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag associates this binding with root so data binding can find it again from the
        // view.
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings call runs and
        // resets the flag to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Data binding for a floating change-address layout that shows one string variable in a label.
 * setText stores the value, marks a dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock, and writes the text to the label when either
 * dirty bit is set. The text and label members come from LabelBindingBase.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class FloatingChangeAddressBinding extends LabelBindingBase {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * setText sets bit 1 and invalidateAll sets bit 2; executeBindings acts on either, because it
     * tests the mask 3.
     */
    public long dirtyFlags;

    static {
        viewIdIndexMap.put(ResourceIds.btn_floating_change_address, 2);
    }

    public FloatingChangeAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 2 through the id in viewIdIndexMap, and indexes
        // 0 and 1 through their binding tags, which the constructor then clears.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
    }

    private FloatingChangeAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[1]);
        // Overwritten by the invalidateAll call at the end of this constructor.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String value = this.text;
        // Example: after setText("A"), pendingFlags is 1 and 1 & 3 is 1, so the label gets "A".
        // After invalidateAll, pendingFlags is 2 and 2 & 3 is 2, so the label is rewritten with
        // the current text.
        if ((pendingFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, value);
        }
    }

    @Override
    public final void setText(String value) {
        this.text = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses 9, the same variable id that setVariable accepts.
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

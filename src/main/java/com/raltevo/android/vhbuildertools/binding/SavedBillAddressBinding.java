/*
 * Binds a saved billing address row whose only bound value is a title string. setTitle, or
 * setVariable with id 12, stores the string in mLabel and marks bit 1; invalidateAll marks bit 2.
 * executeBindings copies the label into titleText whenever either bit is set. No LiveData or
 * observable field is watched, so nothing else triggers a pass.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SavedBillAddressBinding extends ReviewHeaderBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 2 to 4 are found by id; slot 1 has no id entry and, like root slot 0, is located
        // by its binding tag.
        sparseIntArray.put(ResourceIds.tv_saved_bill_address_title, 2);
        sparseIntArray.put(ResourceIds.btn_saved_bill_address_edit, 3);
        sparseIntArray.put(ResourceIds.separator, 4);
    }

    public SavedBillAddressBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private SavedBillAddressBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatImageButton) objArr[3], (View) objArr[4], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.mLabel;
        // Mask 3 covers both bits. For example, after setTitle("Home") the flags are 1 and the
        // text becomes Home; right after construction they are 2, so the first pass pushes
        // whatever mLabel holds.
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, since bit 2 alone already refreshes the
            // title.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setTitle(String str) {
        this.mLabel = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 12 is the variable id that setVariable maps to setTitle.
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds one string into the text view of a small layout that has no includes and no observed
 * fields. bindText stores the string, sets dirty bit 1 and requests a rebind, and invalidateAll
 * sets bit 2. executeBindings copies the string into the text view when either bit is present.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoTextBinding extends BagBannerBinding {

    public long mDirtyFlags = -1L;

    public InfoTextBinding(DataBindingComponent component, @NonNull View root) {
        // Two slots and no include or id tables: slot 0 is the root and slot 1 the text view.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private InfoTextBinding(DataBindingComponent component, View root, Object[] binds) {
        super(component, root, 0, (AppCompatTextView) binds[1]);
        ((ConstraintLayout) binds[0]).setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        // 3 is 1|2, so either a new text or a full refresh pushes the text; a null text is passed
        // to setText too.
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 2 on its own already meets the mask in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so every notification is ignored.
        return false;
    }

    @Override
    public final void bindText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);
        this.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted, the same id bindText reports; any other id returns false.
        if (24 == variableId) {
            bindText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

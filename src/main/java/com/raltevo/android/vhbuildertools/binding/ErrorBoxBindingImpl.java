package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources.ViewIds;

public class ErrorBoxBindingImpl extends FilterToggleBinding  {

    /**
     * Slots 2 and 3 are views with ids but no expressions; slot 1 is the tagged label bound to
     * checked.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.tv_error_title, 2);
        sViewsWithIds.put(ViewIds.ll_error_content, 3);
    }

    public long dirtyFlags = -1L;


    public ErrorBoxBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, @NonNull View root) {
        // 4 slots: root, label, title and content container.
        this(bindingComponent, root, com.raltevo.android.vhbuildertools.x5.n.m(root, 4, null, sViewsWithIds));
    }
    private ErrorBoxBindingImpl(com.raltevo.android.vhbuildertools.x5.e bindingComponent, View root, Object[] set) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) set[3], (AppCompatTextView) set[1]
                , (AppCompatTextView) set[2]);
        ((ConstraintLayout) set[0]).setTag(null);
        this.labelView.setTag(null);
        u(root);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x2 is the initial-bind bit, and 0x1 is set when checked changes. The mask 0x3
                // in d() reacts to either one.
                dirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setChecked(java.lang.Boolean myBoolean) {
        // The value is stored before the flag is set, so the pass triggered by p() reads the new
        // value.
        this.checked = myBoolean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 47 is the property id passed on to change listeners for checked.
        c(47);
        p();
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean checked = this.checked;
        boolean checkedvisibleChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // checked may be null; it is turned into a plain boolean through r() before use.
            checkedvisibleChecked = com.raltevo.android.vhbuildertools.x5.n.r(checked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                com.raltevo.android.vhbuildertools.util.BindingAdapters.setVisible(this.labelView, checkedvisibleChecked);
        }
    }
}

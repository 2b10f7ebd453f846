/*
 * Binds the account settings layout through the data-binding runtime. It has no observable fields
 * and no variable that drives view content. The public constructor lets mapBindings fill an
 * eight-slot array using the id-to-slot table, and the private one passes seven of those views to
 * ProductsListBinding, clears the root tag and calls invalidateAll. After that, mDirtyFlags is the
 * only state: invalidateAll makes it non-zero and requests a rebind, executeBindings sets it to
 * zero, and hasPendingBindings reports whether it is non-zero.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public class AccountSettingsBinding extends ProductsListBinding {
    /**
     * Id-to-slot table used by mapBindings. Slot 0 holds the root, so the registered views start
     * at slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public AccountSettingsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // A size of 8 covers the root plus the seven ids registered in the static block.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(ResourceIds.scroll_view, 1);
        sViewsWithIds.put(ResourceIds.imgv_login_banner, 2);
        sViewsWithIds.put(ResourceIds.btn_sign_in_out, 3);
        sViewsWithIds.put(ResourceIds.btn_test_utils, 4);
        sViewsWithIds.put(ResourceIds.rv_pages, 5);
        sViewsWithIds.put(ResourceIds.app_version_label, 6);
        sViewsWithIds.put(uk.co.ralvavio.nbrownapp.R.id.loading_layout, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the next executeBindings
            // call.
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

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slots follow sViewsWithIds: for example, slot 6 is app_version_label and slot 7 is the
        // loading layout.
        super(bindingComponent, root, 0, (AppCompatTextView) objs[6], (AppCompatButton) objs[3], (AppCompatButton) objs[4], (AppCompatImageView) objs[2], (RecyclerView) objs[5], (NestedScrollView) objs[1], (View) objs[7]);
        ((ConstraintLayout) objs[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setListener(@Nullable Fragment listener) {
        // Only stores the fragment; no rebind is requested.
        this.mListener = listener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }
}

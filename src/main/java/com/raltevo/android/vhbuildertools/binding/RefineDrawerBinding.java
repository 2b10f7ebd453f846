/*
 * Data binding for a refinement drawer layout with no variables and no binding expressions. The
 * constructor maps seven views by id into slots 1 to 7, with the root in slot 0, and hands them to
 * the superclass. executeBindings only clears the pending bit, so the binding does no work beyond
 * finding views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class RefineDrawerBinding extends PromoSlotBinding {
    /**
     * Each id maps to its slot in the 8-slot array built by mapBindings; slot 0 is taken by the
     * root.
     */
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(ResourceIds.cl_facet_list_top, 1);
        sparseIntArray.put(ResourceIds.tv_refinements_title, 2);
        sparseIntArray.put(ResourceIds.rv_refinement_drawer_bottom_sheet, 3);
        sparseIntArray.put(ResourceIds.cl_refine_drawer_bottom, 4);
        sparseIntArray.put(ResourceIds.btn_clear_all, 5);
        sparseIntArray.put(ResourceIds.btn_see_products, 6);
        sparseIntArray.put(ResourceIds.btn_see_products_text, 7);
    }

    public RefineDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // null includes: the layout has no included layouts to map.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }

    private RefineDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so no LiveData or observable is ever registered here.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (CardView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // Set to -1 first, then invalidateAll narrows it to 1, the single bit meaning a pass is
        // pending.
        this.dirtyFlags = -1L;
        this.descriptionLine2Layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so the pass only clears the pending bit and hasPendingBindings
        // then reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observed fields exist, so no change can request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Data binding for the refinement see-all panel. mapBindings collects the root plus ten views by
 * ID into an 11-slot array, and the private constructor casts each slot and hands them to
 * ReviewListBinding2 in that class's parameter order. After construction it only tracks whether a
 * rebind is pending through dirtyFlags2, and executeBindings sets no view values.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class RefinementSeeAllBinding extends ReviewListBinding2 {

    /**
     * Slot 0 is reserved for the root, so the IDs take slots 1 to 10 and the array length passed
     * to mapBindings is 11.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags2 = -1L;

    static {
        final SparseIntArray viewIndexMap2 = new SparseIntArray();
        viewIndexMap = viewIndexMap2;
        viewIndexMap2.put(ResourceIds.cl_see_all_top, 1);
        viewIndexMap.put(ResourceIds.btn_refinements_back, 2);
        viewIndexMap.put(ResourceIds.tv_facet_title, 3);
        viewIndexMap.put(ResourceIds.view, 4);
        viewIndexMap.put(ResourceIds.rv_refinement_drawer_see_all_checkboxes, 5);
        viewIndexMap.put(ResourceIds.rg_refinement_drawer_see_all_radio_group_container, 6);
        viewIndexMap.put(ResourceIds.rg_refinement_drawer_see_all_radio_group, 7);
        viewIndexMap.put(ResourceIds.button_area_bottom, 8);
        viewIndexMap.put(ResourceIds.btn_clear, 9);
        viewIndexMap.put(ResourceIds.btn_apply, 10);
    }

    public RefinementSeeAllBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexMap));
    }

    private RefinementSeeAllBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the superclass's parameter order, not slot order. btn_apply (slot 10)
        // goes first as a CardView, btn_clear (slot 9) second as a text view, and the root (slot
        // 0) last. A slot whose view type differs from its cast throws ClassCastException.
        super(bindingComponent, view, 0, (CardView) array[10], (AppCompatTextView) array[9], (AppCompatImageView) array[2], (ConstraintLayout) array[8], (ConstraintLayout) array[1], (RadioGroup) array[7], (NestedScrollView) array[6], (RecyclerView) array[5], (AppCompatTextView) array[3], (View) array[4], (ConstraintLayout) array[0]);
        // Clears the tag on the root slot, which arrives here as seeAllContainer (array[0]).
        this.seeAllContainer.setTag((Object) null);
        // Registers this binding on the root view so the library can find it from that view later.
        this.setRootTag(view);

        // Sets dirtyFlags2 to 1, so the binding reports pending work until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags2 = 0L;

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags2 != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags2 = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int i, final Object o, final int j) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

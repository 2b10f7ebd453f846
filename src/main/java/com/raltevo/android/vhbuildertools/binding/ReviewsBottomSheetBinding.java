/*
 * Data binding for a reviews bottom sheet: a RelativeLayout root with a title, a rating header, a
 * scrolling area with review lists and a read-all button, plus one included image layout. It has
 * no variables, so a binding pass only clears its dirty state and runs the included binding
 * emptyState. One observed field, id 0, can mark it dirty.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class ReviewsBottomSheetBinding extends ReviewListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // There are eleven slots; slot 1, a LinearLayoutCompat, holds the include placed in slot
        // 4.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(1, new String[]{"include_review_image_recycler"}, new int[]{4}, new int[]{LayoutIds.include_review_image_recycler});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.layout_bottom_sheet_title, 2);
        sparseIntArray.put(ResourceIds.layout_rating_bar_header, 3);
        sparseIntArray.put(ResourceIds.scroll_view, 5);
        sparseIntArray.put(ResourceIds.cl_recent_reviews, 6);
        sparseIntArray.put(ResourceIds.tv_most_recent_reviews, 7);
        sparseIntArray.put(ResourceIds.rv_reviews, 8);
        sparseIntArray.put(ResourceIds.rv_helpful_critical_reviews, 9);
        sparseIntArray.put(ResourceIds.btn_read_all_reviews, 10);
    }

    public ReviewsBottomSheetBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIds));
    }

    private ReviewsBottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 reserves a single local field id, 0, which onFieldChange handles. The title and
        // rating header slots are wrapped in their own bindings only when found; otherwise null is
        // passed.
        super(bindingComponent, view, 1, (AppCompatButton) objArr[10], (ConstraintLayout) objArr[6], objArr[2] != null ? ZaldenexHeaderBinding.bind((View) objArr[2]) : null, objArr[3] != null ? OverallReviewBinding.bind((View) objArr[3]) : null, (ListBindingBase) objArr[4], (LinearLayoutCompat) objArr[1], (RecyclerView) objArr[9], (RecyclerView) objArr[8], (NestedScrollView) objArr[5], (TextView) objArr[7]);
        ViewDataBinding viewDataBinding = this.emptyState;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        // mapBindings locates views through their binding tags. Clearing the tags afterwards keeps
        // those markers off the live views, and setRootTag then records this binding on the root.
        this.headerLayout.setTag((Object) null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        // Sets bit 2 and invalidates emptyState, so the first pass also refreshes the included
        // layout.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass.
        this.emptyState.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only id 0 is mapped. It delivers a ListBindingBase and sets bit 1 when its whole value
        // changes.
        if (i != 0) {
            return false;
        }
        return onChangeHeaderLayout((ListBindingBase) obj, i2);
    }

    private boolean onChangeHeaderLayout(ListBindingBase listBindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Concrete data binding for a reviews screen. The constructor maps thirteen view slots, including
 * one declared include, and hands them to ExtendedFabListBinding. The bound ReviewsState's loading
 * LiveData is observed, and the negation of its latest event content goes to
 * BindingAdapters.setVisible for the ratings layout. dirtyFlags bits record what changed: 0x1 the
 * loading LiveData, 0x2 the header, 0x4 the view model, and 0x8 a full invalidate. executeBindings
 * takes and clears these bits under a lock and then forwards to the header binding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.allreviews.ReviewsState;
import com.raltevo.android.vhbuildertools.apifeedback.Event;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

@SuppressWarnings("all")
public class ReviewsBinding extends ExtendedFabListBinding  {

    /**
     * Declares one include: inside slot 2, layout include_review_image_recycler fills slot 5; 13
     * is the total slot count.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(13);
        INCLUDED_LAYOUTS.setIncludes(2,
            new String[] {"include_review_image_recycler"},
            new int[] {5},
            new int[] {LayoutIds.include_review_image_recycler});
    }

    /**
     * Plain views map to slots 3, 4 and 6 to 12; slots 0, 1 and 2 come from layout tags, and slot
     * 5 comes from the include.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.layout_review_ratings_with_bars, 3);
        VIEWS_WITH_IDS.put(ResourceIds.include_star_rating_selected, 4);
        VIEWS_WITH_IDS.put(ResourceIds.scroll_view, 6);
        VIEWS_WITH_IDS.put(ResourceIds.tv_review_summary, 7);
        VIEWS_WITH_IDS.put(ResourceIds.view_loading, 8);
        VIEWS_WITH_IDS.put(ResourceIds.tv_customer_reviews_title, 9);
        VIEWS_WITH_IDS.put(ResourceIds.divider, 10);
        VIEWS_WITH_IDS.put(ResourceIds.rv_review_details, 11);
        VIEWS_WITH_IDS.put(ResourceIds.btn_sort_page, 12);
    }

    public final LinearLayoutCompat ratingsLayout;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 0x8.
     */
    public long dirtyFlags = -1L;
    public ReviewsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
    private ReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two ids handled in onFieldChange: 0 for the
        // loading LiveData and 1 for the header. Slots 3 and 4 are wrapped with bind, and a null
        // slot gives a null argument.
        super(bindingComponent, root, 2,
                (ExtendedFloatingActionButton) bindings[12],
                (View) bindings[10],
                bindings[4] != null ? StarRatingsSelectedBinding.bind((View) bindings[4]) : null,
                (ListBindingBase) bindings[5],
                 bindings[3] != null ? OverallReviewBinding.bind((View) bindings[3]) : null,
                (RecyclerView) bindings[11], (NestedScrollView) bindings[6]
                , (TextView) bindings[9], (TextView) bindings[7], (LoadingView) bindings[8]);
        // mark this binding as the parent of the included header layout
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is kept as ratingsLayout because executeBindings sets its visibility; slots 0 and
        // 2 only have their tags cleared.
        this.ratingsLayout = (LinearLayoutCompat) bindings[1];
        this.ratingsLayout.setTag(null);
        ((LinearLayoutCompat) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(ReviewsState viewModel) {
        // After the field is assigned, flag 0x4 makes the next executeBindings read loading from
        // the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 55 is the only variable id that setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together, so a change that arrives during evaluation
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewsState viewModel = this.viewModel;
        boolean errorNull = false;

        // 0xd is 0x1 | 0x4 | 0x8: the LiveData changed, a new model was set, or everything was
        // invalidated; a header-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            Boolean unavailableIsVisibleContent = null;
            LiveData<Event<Boolean>> viewModelUnavailableIsVisible = null;
            if (viewModel != null) {
                viewModelUnavailableIsVisible = viewModel.loading;
            }
            // Registers the LiveData as local field 0, replacing any earlier registration, or
            // unregisters when the model or its loading is null.
            updateLiveDataRegistration(0, viewModelUnavailableIsVisible);
            Event<Boolean> unavailableIsVisibleEvent = null;
            if (viewModelUnavailableIsVisible != null) {
                unavailableIsVisibleEvent = viewModelUnavailableIsVisible.getValue();
            }
            if (unavailableIsVisibleEvent != null) {
                unavailableIsVisibleContent = unavailableIsVisibleEvent.peekContent();
            }
            if (unavailableIsVisibleContent != null) {
                // If the content is true, errorNull becomes true and then false after negation. A
                // null model, value, event or content leaves it false, so setVisible receives
                // true.
                errorNull = unavailableIsVisibleContent;
            }
            errorNull = !errorNull;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.ratingsLayout, errorNull);
        }
        // The header is re-executed on every pass, even when none of this binding's bits were
        // dirty.
        executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating is forwarded to the header so that both rebind on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnavailableIsVisible((LiveData<Event<Boolean>>) object, fieldId);
            case 1 :
                return onChangeHeader((ListBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnavailableIsVisible(LiveData<Event<Boolean>> ViewModelUnavailableIsVisible, int fieldId) {
        // fieldId 0 is data binding's whole-object change id; changes to other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ListBindingBase Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)  {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so its own LiveData observers follow that lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (55 == variableId) {
            setViewModel((ReviewsState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds a product screen whose one expression shows or hides an included header according to a
 * view model's Boolean loading LiveData. setViewModel stores the model and schedules a pass.
 * executeBindings registers the model's loadingState as local field 0, unboxes its current value,
 * passes it to the header root's visibility and then flushes the header's own bindings. Later
 * LiveData changes arrive through onFieldChange, set a dirty bit and schedule another pass.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.raltevo.android.vhbuildertools.productlist2.WishlistViewModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

public class ProductsScreenBinding extends ListScreenBinding {

    /**
     * Five slots: the view tagged "item_promo_banner" inside slot 0 is bound with that layout and
     * stored in slot 3.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Views found by id: sort_filter_floating_button goes to slot 1, layout_no_search_filters to
     * slot 2 and recycler_products to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_promo_banner"}, new int[]{3}, new int[]{LayoutIds.item_promo_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.sort_filter_floating_button, 1);
        sViewsWithIds.put(ResourceIds.layout_no_search_filters, 2);
        sViewsWithIds.put(ResourceIds.recycler_products, 4);
    }

    /**
     * Bits: 1 loadingState changed, 2 header changed, 4 viewModel set, 8 full refresh; all bits
     * are set at first, so the binding starts out pending.
     */
    public long mDirtyFlags = -1L;

    public ProductsScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold plain views, so each is wrapped with its bind method, or passed as
        // null when the layout lacks it; a local field count of 2 covers loadingState and the
        // header.
        super(bindingComponent, root, 2,
                (bindings[2] != null) ? SearchTermBinding.bind((View) bindings[2]) : null,
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[4],
                (ButtonPairBinding) bindings[3],
                (bindings[1] != null) ? FilterSortBinding.bind((View) bindings[1]) : null);
        this.rootContainer.setTag(null);
        ViewDataBinding _old = this.header;
        if (_old != null) setContainedBinding(_old);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // Marks the header fully dirty as well, so both redraw on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WishlistViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings and field 1 is the header;
        // other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHeader((ButtonPairBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of the whole observed object
    private boolean onChangeViewModelLoadingState(MutableLiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(ButtonPairBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 lies outside mask 0xd, so a header change alone schedules a pass that only
                // flushes the header.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishlistViewModel viewModel = this.viewModel;
        boolean viewModelViewsVisibleLoading = false;
        // 0xd is 1 | 4 | 8, matching a new loadingState value, a new view model or a full refresh.
        // For example, setViewModel sets 4, 4 & 0xd is 4, so the LiveData is registered again and
        // read.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<Boolean> viewModelLoadingState = (viewModel != null) ? viewModel.loadingState : null;
            // Registering again moves the observer to the current model's LiveData, and a null
            // model unregisters the field; LiveData changes reach onFieldChange only once a
            // lifecycle owner is set.
            updateLiveDataRegistration(0, viewModelLoadingState);
            // A null model, a null LiveData or a null value each unbox to false.
            viewModelViewsVisibleLoading = safeUnbox(
                    (viewModelLoadingState != null) ? viewModelLoadingState.getValue() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.header.getRoot(), viewModelViewsVisibleLoading);
        }
        header.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((WishlistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

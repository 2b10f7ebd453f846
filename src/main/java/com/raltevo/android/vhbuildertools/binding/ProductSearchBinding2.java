/*
 * Drives a product-search screen's visibility from three Boolean LiveData fields of
 * SearchViewModel: whether search is enabled, whether it is active and whether results are
 * loading. setViewModel and onFieldChange only set bits in dirtyFlags and request a rebind.
 * executeBindings swaps the bits out under the lock, re-reads and re-registers only the LiveData
 * whose bits are set, then shows or hides the recent-searches view, the results list and a loading
 * container. Bits 1, 2 and 4 stand for observer slots 0 to 2, 8 for a new view model and 16 for a
 * full rebind, while 32 and 64 live only inside one pass.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.search3.SearchViewModel;

import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesView;

public class ProductSearchBinding2 extends ProductSearchBinding {

    /**
     * These ids fill slots 4 to 9 of the mapBindings array. Below them, slot 0 is a
     * ConstraintLayout, 1 the RecyclerView, 2 the RecentSearchesView and 3 the LinearLayoutCompat
     * kept in searchContainer2.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @NonNull
    public final LinearLayoutCompat searchContainer2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(ResourceIds.search_container, 4);
        sparseIntArray.put(ResourceIds.search_bar, 5);
        sparseIntArray.put(ResourceIds.back, 6);
        sparseIntArray.put(ResourceIds.voice, 7);
        sparseIntArray.put(ResourceIds.view2, 8);
        sparseIntArray.put(ResourceIds.zero_state_product_search, 9);
    }

    public ProductSearchBinding2(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 10, null, viewIdMap));
    }

    private ProductSearchBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The 3 is the number of observer slots, one for each LiveData read in executeBindings.
        super(component, root, 3, (AppCompatImageView) bindings[6], (RecyclerView) bindings[1], (RecentSearchesView) bindings[2], (ConstraintLayout) bindings[0], (SearchView) bindings[5], (ConstraintLayout) bindings[4], (View) bindings[8], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[9]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[3];
        this.searchContainer2 = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        this.searchResults.setTag(null);
        this.recentSearchesView.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        // Overwrites the -1 above with bit 16, which every mask includes, so the first pass sets
        // all three visibilities.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dynamic;
        boolean searchEnabled;
        boolean searchActive;
        int loadingVisibility;
        synchronized (this) {
            dynamic = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once, so the whole pass works on the same one.
        SearchViewModel searchViewModel = this.viewModel;
        // Each mask is 8 + 16 plus one slot bit: 25 for isSearchEnabled, 26 for isSearchActive and
        // 28 for isLoading; 31 covers all of them.
        if ((31 & dynamic) != 0) {
            if ((dynamic & 25) != 0) {
                androidx.lifecycle.LiveData isSearchEnabled = searchViewModel != null ? searchViewModel.isSearchEnabled : null;
                updateLiveDataRegistration(0, isSearchEnabled);
                // safeUnbox maps a null value, a missing LiveData or a null view model to false.
                searchEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isSearchEnabled != null ? (Boolean) isSearchEnabled.getValue() : null);
            } else {
                searchEnabled = false;
            }
            if ((dynamic & 26) != 0) {
                androidx.lifecycle.LiveData isSearchActive = searchViewModel != null ? searchViewModel.isSearchActive : null;
                updateLiveDataRegistration(1, isSearchActive);
                searchActive = androidx.databinding.ViewDataBinding.safeUnbox(isSearchActive != null ? (Boolean) isSearchActive.getValue() : null);
            } else {
                searchActive = false;
            }
            long loadingDirty = dynamic & 28;
            if (loadingDirty != 0) {
                androidx.lifecycle.LiveData isLoading = searchViewModel != null ? searchViewModel.isLoading : null;
                updateLiveDataRegistration(2, isLoading);
                boolean zSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (loadingDirty != 0) {
                    // Bits 64 and 32 mark which branch of the visibility choice applies, and only
                    // within this pass.
                    if (zSafeUnbox) {
                        dynamic |= 64;
                    } else {
                        dynamic |= 32;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the container shows while loading and
                // is removed from layout otherwise; for example, a null view model gives false and
                // therefore GONE.
                loadingVisibility = zSafeUnbox ? 0 : 8;
            } else {
                // Reached only when the loading bits are clear, and then the value is not applied
                // because the mask-28 check below also fails.
                loadingVisibility = 0;
            }
        } else {
            searchActive = false;
            searchEnabled = false;
            loadingVisibility = 0;
        }
        // Each view is set only when its own mask matches. For example, isLoading firing gives
        // dynamic = 4, so only the container's visibility changes while the results list and
        // recent searches keep their state.
        if ((28 & dynamic) != 0) {
            this.searchContainer2.setVisibility(loadingVisibility);
        }
        if ((dynamic & 26) != 0) {
            BindingAdapters.setVisible(this.searchResults, searchActive);
        }
        if ((dynamic & 25) != 0) {
            BindingAdapters.setVisible(this.recentSearchesView, searchEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Slot n maps to bit 1 << n for n from 0 to 2. Only change code 0 counts, and returning
        // true asks the runtime to rebind.
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) obj;
            if (i != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            androidx.lifecycle.LiveData observableValue2 = (androidx.lifecycle.LiveData) obj;
            if (i != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (localFieldId != 2) {
            return false;
        }
        androidx.lifecycle.LiveData observableValue3 = (androidx.lifecycle.LiveData) obj;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // com.raltevo.android.vhbuildertools.binding.ProductSearchBinding
    public final void setViewModel(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
        synchronized (this) {
            // Bit 8 lies in every mask, so a new view model makes all three LiveData be
            // re-registered and all three visibilities be recomputed.
            this.dirtyFlags |= 8;
        }
        // Notifies property-change callbacks on this binding under id 55, the id that setVariable
        // routes to this method.
        notifyPropertyChanged(55);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the view model untouched.
        if (55 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

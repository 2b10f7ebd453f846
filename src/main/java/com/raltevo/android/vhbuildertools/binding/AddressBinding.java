/*
 * Shows or hides a LoadingView according to an AddressViewModel's isLoading LiveData.
 * setViewModel, LiveData emissions reported through onFieldChange, and invalidateAll each set a
 * bit in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and re-reads isLoading.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.address2.AddressViewModel;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public class AddressBinding extends BindingBase {

    // Maps view ids to their index in the mapped bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Every read and write of this field below happens inside synchronized (this).
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(ResourceIds.toolbar, 2);
        viewIdMap.put(ResourceIds.address_fragment_container, 3);
    }

    public AddressBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private AddressBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs) {
        super(bindingComponent, root, 1, (FragmentContainerView) objs[3], (Toolbar) objs[2], (LoadingView) objs[1]);
        ((ConstraintLayout) objs[0]).setTag(null);
        loadingView.setTag(null);
        setRootTag(root);
        // Sets bit 4, so the first pass reads isLoading even before any view model is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing inside the lock means a change flagged during the pass sets a fresh bit for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AddressViewModel viewModel = this.viewModel;
        boolean loading = false;
        // Mask 7 covers bit 1 (emission), bit 2 (new view model) and bit 4 (invalidateAll); after
        // setViewModel alone the flags are 2, and 2 & 7 = 2, so the LiveData is re-read.
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> loadingData = null;
            if (viewModel != null) {
                loadingData = (LiveData) viewModel.isLoading;
            }
            // Re-registering slot 0 on each pass follows the current view model's LiveData, or
            // stops observing when it is null.
            this.updateLiveDataRegistration(0, loadingData);

            // A null view model, a null LiveData or a null value all unbox to false, which is then
            // passed to setVisible.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setVisible(this.loadingView, loading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, and executeBindings treats every bit under mask 7
            // alike, so a pending change still gets re-read.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 is the isLoading LiveData registered in executeBindings; only its fieldId 0 sets
        // bit 1 and returns true.
        if (localFieldId != 0) {
            return false;
        }
        final LiveData<?> loadingData = (LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(final AddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 55 is the same id that setVariable routes to this method.
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a matching id with a value that is not
        // an AddressViewModel throws ClassCastException.
        if (55 == variableId) {
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

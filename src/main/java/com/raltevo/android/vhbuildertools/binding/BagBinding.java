/*
 * Binds a bag screen's views to a BagViewModel. setViewModel and the LiveData change callbacks set
 * bits in mDirtyFlags. executeBindings later takes a snapshot of those bits, re-reads only the
 * view-model values whose bits are set, and pushes visibility, refresh state and text into the
 * views and into three included child bindings. Each observed LiveData is registered under a local
 * id from 0 to 9, and onFieldChange turns a change on that id into one dirty bit.
 * setLifecycleOwner, invalidateAll and hasPendingBindings forward to the child bindings so they
 * observe, reset and report in step with this binding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltevo.android.vhbuildertools.bag.BagViewModel;
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BagBinding extends BaseScreenBinding {
    /**
     * Declares three includes: the view in slot 1 holds the layout bound into slot 8, slot 2 holds
     * slot 6, and slot 4 holds slot 7. mapBindings fills those three slots with child bindings
     * rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the resource ids of three views that have no binding tag to slots 9, 10 and 11 of the
     * array that mapBindings returns.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bits 1 to 512 mark a change on the LiveData or child binding registered under local ids 0 to
     * 9 (bit = 1 << id). Bit 1024 marks a new view model and 2048 a full invalidation. Every read
     * and write happens under the instance lock.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts p = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts = p;
        p.setIncludes(1, new String[]{"empty_bag"}, new int[]{8}, new int[]{LayoutIds.empty_bag});
        p.setIncludes(2, new String[]{"item_promo_banner"}, new int[]{6}, new int[]{LayoutIds.item_promo_banner});
        p.setIncludes(4, new String[]{"item_continue_to_payment"}, new int[]{7}, new int[]{LayoutIds.item_continue_to_payment});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.bag_footer_total, 9);
        sparseIntArray.put(ResourceIds.bag_footer_note, 10);
        sparseIntArray.put(ResourceIds.checkOutTV, 11);
    }

    public BagBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The slot count of 12 covers indices 0 to 11, which the includes and viewIds refer to.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, viewIds));
    }

    private BagBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 10 passed up is the local observation count, matching ids 0 to 9 in onFieldChange.
        // The casts fix which slot becomes which view or child binding.
        super(dataBindingComponent, view, 10, (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[9], (RecyclerView) objArr[3], (SwipeRefreshLayout) objArr[0], (ContinueToPaymentBinding) objArr[7], (AppCompatButton) objArr[11], (ButtonPairBinding) objArr[6], (LinearLayout) objArr[5], (ConstraintLayout) objArr[1], (LinearLayout) objArr[4], (RelativeLayout) objArr[2], (CarouselFragmentBinding) objArr[8]);
        // The -1 marks every bit dirty, but invalidateAll at the end of the constructor replaces
        // it with 2048 before any pass runs.
        this.mDirtyFlags = -1L;
        // Clearing these tags removes the binding markers that mapBindings used to locate the
        // views.
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        ViewDataBinding bind = this.errorState;
        if (bind != null) {
            // Registers each child binding as contained in this one; the null checks skip any slot
            // that mapBindings left empty.
            setContainedBinding(bind);
        }
        ViewDataBinding bind2 = this.headerBinding;
        if (bind2 != null) {
            setContainedBinding(bind2);
        }
        this.bottomContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.sortContainer.setTag(null);
        this.promptContainer.setTag(null);
        ViewDataBinding bind3 = this.footerBinding;
        if (bind3 != null) {
            setContainedBinding(bind3);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BagViewModel bagViewModel = this.viewModel;
        boolean showHeader;
        boolean hideHeader;
        boolean submitting;
        String bagItemsText;
        boolean useRemoteBag;
        Boolean promoCodeValid;
        Boolean dialogOpen;
        int errorStateVisibility;
        boolean refreshing;
        boolean notSubmitting;
        // Bit 2048 is set by invalidateAll().
        if ((j & 3679) != 0) {
            if ((j & 3073) != 0) {
                MutableLiveData isSubmitting;
                if (bagViewModel != null) {
                    isSubmitting = bagViewModel.isSubmitting();
                    // getBagEmpty is read directly and not observed. An empty-state change is
                    // therefore picked up only when isSubmitting changes, the view model is
                    // replaced or everything is invalidated.
                    showHeader = !bagViewModel.getBagEmpty();
                } else {
                    showHeader = false;
                    isSubmitting = null;
                }
                // Points observation id 0 at the current view model's isSubmitting, so its later
                // changes arrive at onFieldChange case 0.
                updateLiveDataRegistration(0, isSubmitting);
                if ((j & 3073) != 0) {
                    j |= showHeader ? 524288 : 262144;
                }
                Boolean submittingValue = isSubmitting != null ? (Boolean) isSubmitting.getValue() : null;
                hideHeader = !showHeader;
                if ((j & 3073) != 0) {
                    j |= !showHeader ? 131072 : 65536;
                }
                // safeUnbox turns null into false, whether there is no view model, no LiveData or
                // no value yet.
                submitting = ViewDataBinding.safeUnbox(submittingValue);
                notSubmitting = !submitting;
            } else {
                submitting = false;
                hideHeader = false;
                showHeader = false;
                notSubmitting = false;
            }
            if ((j & 3074) != 0) {
                MutableLiveData bagItemsValue = bagViewModel != null ? bagViewModel.getBagItemsLiveData() : null;
                updateLiveDataRegistration(1, bagItemsValue);
                if (bagItemsValue != null) {
                    bagItemsText = (String) bagItemsValue.getValue();
                } else {
                    bagItemsText = null;
                }
            } else {
                bagItemsText = null;
            }
            // Bit 4 (isAuthenticated) is part of this mask, so an authentication change also
            // re-reads getUseRemoteBag.
            if ((j & 3076) != 0) {
                if (bagViewModel != null) {
                    useRemoteBag = bagViewModel.getUseRemoteBag();
                } else {
                    useRemoteBag = false;
                }
                if ((j & 3076) != 0) {
                    // 8192 is a local bit that is never stored in mDirtyFlags; it only gates the
                    // isAuthenticated read further down.
                    j |= useRemoteBag ? 8192 : 4096;
                }
            } else {
                useRemoteBag = false;
            }
            if ((j & 3080) != 0) {
                MutableLiveData promoCodeValidValue = bagViewModel != null ? bagViewModel.getPromoCodeValid() : null;
                updateLiveDataRegistration(3, promoCodeValidValue);
                if (promoCodeValidValue != null) {
                    promoCodeValid = (Boolean) promoCodeValidValue.getValue();
                } else {
                    promoCodeValid = null;
                }
            } else {
                promoCodeValid = null;
            }
            if ((j & 3088) != 0) {
                MutableLiveData dialogOpenValue = bagViewModel != null ? bagViewModel.isDialogOpen() : null;
                updateLiveDataRegistration(4, dialogOpenValue);
                if (dialogOpenValue != null) {
                    dialogOpen = (Boolean) dialogOpenValue.getValue();
                } else {
                    dialogOpen = null;
                }
            } else {
                dialogOpen = null;
            }
            if ((j & 3136) != 0) {
                MutableLiveData errorEvent = bagViewModel != null ? bagViewModel.getErrorEvent() : null;
                updateLiveDataRegistration(6, errorEvent);
                // noError is true when there is no view model, no LiveData or no current value.
                // For example, a non-null PromoBanner2 gives visibility 0 (VISIBLE) and null gives
                // 8 (GONE).
                boolean noError = (errorEvent != null ? (ContentDataModel.PromoBanner2) errorEvent.getValue() : null) == null;
                if ((j & 3136) != 0) {
                    j |= noError ? 32768 : 16384;
                }
                errorStateVisibility = noError ? 8 : 0;
            } else {
                errorStateVisibility = 0;
            }
            if ((j & 3584) != 0) {
                MutableLiveData loadingState = bagViewModel != null ? bagViewModel.getLoadingState() : null;
                updateLiveDataRegistration(9, loadingState);
                refreshing = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            bagItemsText = null;
            promoCodeValid = null;
            dialogOpen = null;
            errorStateVisibility = 0;
            refreshing = false;
            submitting = false;
            useRemoteBag = false;
            hideHeader = false;
            showHeader = false;
            notSubmitting = false;
        }
        boolean authenticated;
        // isAuthenticated is observed and read only when useRemoteBag is true. Otherwise this pass
        // makes no registration call for id 2 and authenticated stays false.
        if ((8192 & j) != 0) {
            MutableLiveData isAuthenticated = bagViewModel != null ? bagViewModel.isAuthenticated() : null;
            updateLiveDataRegistration(2, isAuthenticated);
            authenticated = ViewDataBinding.safeUnbox(isAuthenticated != null ? (Boolean) isAuthenticated.getValue() : null);
        } else {
            authenticated = false;
        }
        long submittingDirty = j & 3073;
        boolean separatorVisible;
        boolean headerVisible;
        if (submittingDirty != 0) {
            // For example, a non-empty bag that is not submitting shows the header and hides
            // bottomContainer; an empty bag that is not submitting does the reverse; submitting
            // hides both.
            separatorVisible = hideHeader ? notSubmitting : false;
            headerVisible = !showHeader ? false : notSubmitting;
        } else {
            separatorVisible = false;
            headerVisible = false;
        }
        long remoteBagDirty = j & 3076;
        boolean notAuthenticated;
        if (remoteBagDirty != 0) {
            // With a local bag, the header always gets setPayVisible(false) and
            // setDiscountVisible(true), whatever the authentication state.
            if (!useRemoteBag) {
                authenticated = false;
            }
            notAuthenticated = !authenticated;
        } else {
            notAuthenticated = false;
            authenticated = false;
        }
        if (submittingDirty != 0) {
            // submitting = true hides recyclerView, the header and bottomContainer and shows the
            // footer root; submitting = false does the opposite for the list and footer.
            BindingAdapters.setVisible(this.recyclerView, notSubmitting);
            BindingAdapters.setVisible(this.headerBinding.getRoot(), headerVisible);
            BindingAdapters.setVisible(this.bottomContainer, separatorVisible);
            BindingAdapters.setVisible(this.footerBinding.getRoot(), submitting);
        }
        if ((j & 3584) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((j & 3136) != 0) {
            this.errorState.getRoot().setVisibility(errorStateVisibility);
        }
        if ((j & 3074) != 0) {
            this.headerBinding.setPriceText(bagItemsText);
        }
        if ((j & 3080) != 0) {
            this.headerBinding.setPayEnabled(promoCodeValid);
        }
        if ((j & 3088) != 0) {
            this.headerBinding.setTaxVisible(dialogOpen);
        }
        // The checkout string does not depend on the view model, so it is set only on a full
        // invalidation (bit 2048).
        if ((j & 2048) != 0) {
            this.headerBinding.setTotalText(getRoot().getResources().getString(StringResources.checkout));
        }
        if (remoteBagDirty != 0) {
            this.headerBinding.setDiscountVisible(notAuthenticated);
            this.headerBinding.setPayVisible(authenticated);
        }
        if ((j & 3072) != 0) {
            // The footer child gets the view model whenever it is replaced or everything is
            // invalidated.
            this.footerBinding.setViewModel(bagViewModel);
        }
        // The child bindings run after this binding has pushed its values into them, so they
        // render those values in the same pass.
        executeBindingsOn(this.errorState);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child's; any pending work returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorState.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2048 already makes every block in
            // executeBindings run.
            this.mDirtyFlags = 2048;
        }
        this.errorState.invalidateAll();
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches on the local id: ids 5, 7 and 8 are the child bindings and the rest are
        // view-model LiveData. Returning true lets the base class schedule a rebind; false ignores
        // the change.
        switch (i) {
            case 0:
                return onChangeViewModelIsSubmitting((MutableLiveData) obj, i2);
            case 1:
                return onChangeViewModelBagItemsLiveData((MutableLiveData) obj, i2);
            case 2:
                return onChangeViewModelIsAuthenticated((MutableLiveData) obj, i2);
            case 3:
                return onChangeViewModelPromoCodeValid((MutableLiveData) obj, i2);
            case 4:
                return onChangeViewModelIsDialogOpen((MutableLiveData) obj, i2);
            case 5:
                return onChangeHeaderBinding((ContinueToPaymentBinding) obj, i2);
            case 6:
                return onChangeViewModelErrorEvent((MutableLiveData) obj, i2);
            case 7:
                return onChangeErrorState((ButtonPairBinding) obj, i2);
            case 8:
                return onChangeFooterBinding((CarouselFragmentBinding) obj, i2);
            case 9:
                return onChangeViewModelLoadingState((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child bindings need the same owner to observe their own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(BagViewModel bagViewModel) {
        this.viewModel = bagViewModel;
        synchronized (this) {
            // Bit 1024 is part of every view-model mask, so each value is re-read and
            // re-registered on the next pass.
            this.mDirtyFlags |= 1024;
        }
        // 55 is the same id that setVariable maps to setViewModel.
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 55 is accepted; any other id returns false and changes nothing.
        if (55 == variableId) {
            setViewModel((BagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeFooterBinding(CarouselFragmentBinding carouselFragmentBinding, int i) {
        // Only field id 0 sets a bit; any other id leaves the flags alone and returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 256 lies outside every executeBindings mask, so it only makes a pass run that
            // re-executes the children.
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeHeaderBinding(ContinueToPaymentBinding continueToPaymentBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Like 256, bit 32 only leads to the children being re-executed.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeErrorState(ButtonPairBinding buttonPairBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelBagItemsLiveData(MutableLiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reaches the header's price text through mask 3074.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelErrorEvent(MutableLiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 drives errorState visibility through mask 3136.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelIsAuthenticated(MutableLiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 re-reads useRemoteBag and, when that is true, the authentication value.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsDialogOpen(MutableLiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 updates the header's tax visibility through mask 3088.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelIsSubmitting(MutableLiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 recomputes all the submitting-dependent visibilities through mask 3073.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingState(MutableLiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 512 updates the refresh indicator through mask 3584.
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelPromoCodeValid(MutableLiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 updates the header's pay-enabled state through mask 3080.
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}

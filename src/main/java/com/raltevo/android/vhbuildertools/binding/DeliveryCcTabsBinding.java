/*
 * Binds a tabbed delivery screen, with a tab strip, a list, an action bar holding one included
 * section and a second included section, to a DeliveryViewModel set through setViewState. Each
 * change sets a bit in mDirtyFlags: setViewState, observed LiveData through onFieldChange, the two
 * included bindings, and invalidateAll. executeBindings drains that mask under the lock. It then
 * reads the click-and-collect sub-model's tab position, post code, search trigger and results,
 * registers those LiveData, and sets view visibility. The included bindings get the view model and
 * lifecycle owner from this class and are flushed after its own views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectViewModel;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import com.google.android.material.tabs.TabLayout;

public class DeliveryCcTabsBinding extends TabbedListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;


    static {
        // There are six slots: root slot 0 includes the top layout into slot 4, and slot 2
        // includes the map-details layout into slot 5, matching the constructor's casts of
        // bindings[4] and bindings[5].
        sIncludedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        String[] includeLayoutArray_0 = new String[]{"include_delivery_cc_top"};
        sIncludedLayouts.setIncludes(0, includeLayoutArray_0, new int[]{4}, new int[]{com.raltevo.android.vhbuildertools.resources3.LayoutIds.include_delivery_cc_top});
        String[] includeLayoutArray_2 = new String[]{"include_delivery_cc_map_details"};
        sIncludedLayouts.setIncludes(2, includeLayoutArray_2, new int[]{5}, new int[]{com.raltevo.android.vhbuildertools.resources3.LayoutIds.include_delivery_cc_map_details});
    }


    /**
     * Bits: 1 is the auto-search trigger, 2 the tab position, 4 the post code, 8 and 16 the two
     * included bindings, 32 the results, 64 the view state and 128 a full refresh. The
     * constructor's invalidateAll replaces the initial all-ones value with 128, and
     * executeBindings adds bits 256 to 8192 only to its local copy.
     */
    public long mDirtyFlags = -1;


    public DeliveryCcTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the six slots under root using sIncludedLayouts and returns the array
        // that the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, null));
    }


    private DeliveryCcTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[0], (LoyaltyDetailsBinding) bindings[5], (AddressFormBinding) bindings[4], (LinearLayoutCompat) bindings[2], (RecyclerView) bindings[3], (TabLayout) bindings[1]);

        // Clears the tags that the found views carried for mapping, then links each included
        // binding to this one as its container.
        this.container.setTag(null);

        if (this.topSection != null) {
            setContainedBinding(this.topSection);
        }
        if (this.bottomSection != null) {
            setContainedBinding(this.bottomSection);
        }
        this.actionBar.setTag(null);
        this.list.setTag(null);
        this.tabs.setTag(null);
        setRootTag(root);
        // Must come after the included bindings are assigned, because invalidateAll calls into
        // both of them.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long flags;

        // Copying and zeroing the mask under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryViewModel viewModel = this.mViewState;

        boolean actionBarVisible = false;
        ClickAndCollectViewModel deliverySubscriptionVm;
        boolean isFirstTab;
        boolean isSecondTab;
        androidx.lifecycle.LiveData resultPostCodeObs;
        String resultPostCode;
        boolean hasPostCode;
        // 231 is every bit except 8 and 16, so any change other than one from an included binding
        // re-reads the sub-model.
        if ((flags & 231L) != 0) {
            if (viewModel != null) {
                deliverySubscriptionVm = viewModel.deliverySubscriptionVm;
            } else {
                deliverySubscriptionVm = null;
            }

            androidx.lifecycle.LiveData tabSelectedPosObs;
            if (deliverySubscriptionVm != null) {
                tabSelectedPosObs = deliverySubscriptionVm.tabSelectedPos;
            } else {
                tabSelectedPosObs = null;
            }
            // Local field 1 maps back to dirty bit 2 in onFieldChange.
            updateLiveDataRegistration(1, tabSelectedPosObs);
            // A missing observable or a null value goes through safeUnbox(); the comparisons below treat
            // its result as the tab index 0 or 1.
            int tabSelectedPos = safeUnbox(tabSelectedPosObs != null ? (Integer) tabSelectedPosObs.getValue() : null);
            // 226 is 128, 64, 32 and 2, the bits that can affect the list; local bit 512 records
            // tab 0 and 256 any other position.
            if ((flags & 226L) != 0) {
                isFirstTab = tabSelectedPos == 0;
                if (isFirstTab) {
                    flags |= 512L;
                } else {
                    flags |= 256L;
                }
            } else {
                isFirstTab = false;
            }
            // 199 is 128, 64, 4, 2 and 1, the bits that drive the action bar; 2048 records
            // position 1 and 1024 any other position.
            if ((flags & 199L) != 0) {
                isSecondTab = tabSelectedPos == 1;
                if (isSecondTab) {
                    flags |= 2048L;
                } else {
                    flags |= 1024L;
                }
            } else {
                isSecondTab = false;
            }
            // 196 is 128, 64 and 4, the bits that drive the tabs; a null or empty post code makes
            // hasPostCode false. Local field 2 maps to bit 4.
            if ((flags & 196L) != 0) {
                if (deliverySubscriptionVm != null) {
                    resultPostCodeObs = deliverySubscriptionVm.resultPostCode;
                } else {
                    resultPostCodeObs = null;
                }
                updateLiveDataRegistration(2, resultPostCodeObs);
                if (resultPostCodeObs != null) {
                    resultPostCode = (String) resultPostCodeObs.getValue();
                } else {
                    resultPostCode = null;
                }
                hasPostCode = !TextUtils.isEmpty(resultPostCode);
            } else {
                hasPostCode = false;
                resultPostCodeObs = null;
                resultPostCode = null;
            }
        } else {
            isSecondTab = false;
            hasPostCode = false;
            isFirstTab = false;
            deliverySubscriptionVm = null;
            resultPostCodeObs = null;
            resultPostCode = null;
        }
        boolean showActionBar;
        // 1024 is set above only when the position is not 1, so the trigger is read only then; it
        // is registered as local field 0, which maps to bit 1.
        if ((flags & 1024L) != 0) {
            androidx.lifecycle.LiveData autoSearchTriggerObs;
            if (deliverySubscriptionVm != null) {
                autoSearchTriggerObs = deliverySubscriptionVm.autoSearchTrigger;
            } else {
                autoSearchTriggerObs = null;
            }
            updateLiveDataRegistration(0, autoSearchTriggerObs);
            // The action bar shows on the first tab only while safeUnbox() of the trigger is false.
            showActionBar = !safeUnbox(autoSearchTriggerObs != null ? (Boolean) autoSearchTriggerObs.getValue() : null);
        } else {
            showActionBar = false;
        }
        boolean showList;
        // 512 means tab 0; the results text is read as a Spanned, and the list can show only when
        // it is non-empty. Local field 5 maps to bit 32.
        if ((flags & 512L) != 0) {
            androidx.lifecycle.LiveData resultsLiveDataObs;
            if (deliverySubscriptionVm != null) {
                resultsLiveDataObs = deliverySubscriptionVm.resultsLiveData;
            } else {
                resultsLiveDataObs = null;
            }
            updateLiveDataRegistration(5, resultsLiveDataObs);
            showList = !TextUtils.isEmpty(resultsLiveDataObs != null ? (Spanned) resultsLiveDataObs.getValue() : null);
        } else {
            showList = false;
        }
        // Forces the list hidden unless this pass evaluated the tab test and found tab 0.
        if ((flags & 226L) == 0 || !isFirstTab) {
            showList = false;
        }
        // Position 1 makes the action bar a candidate whatever the trigger says; 8192 then marks
        // that the post code decides it.
        if ((flags & 199L) != 0) {
            if (isSecondTab) {
                showActionBar = true;
            }
            if (showActionBar) {
                flags |= 8192L;
            } else {
                flags |= 4096L;
            }
        } else {
            showActionBar = false;
        }
        // Covers passes where bit 196 was clear, such as one caused only by a tab change, by
        // fetching and registering the post code here; if the observable is still null, the value
        // read earlier is used.
        if ((flags & 8192L) != 0) {
            if (deliverySubscriptionVm != null) {
                resultPostCodeObs = deliverySubscriptionVm.resultPostCode;
            }
            updateLiveDataRegistration(2, resultPostCodeObs);
            hasPostCode = !TextUtils.isEmpty(resultPostCodeObs != null ? (String) resultPostCodeObs.getValue() : resultPostCode);
        }
        // Example: tab 1 with a non-empty post code gives 2048, a true showActionBar, 8192 and a
        // true hasPostCode, so the bar shows and the list hides. Tab 0 with the trigger true gives
        // a false showActionBar, so the bar hides.
        if ((flags & 199L) != 0 && showActionBar) {
            actionBarVisible = hasPostCode;
        }

        // Only a new view state or a full refresh, bits 64 or 128, pushes the model into both
        // included bindings.
        if ((flags & 192L) != 0) {
            this.topSection.setViewModel(viewModel);
            this.bottomSection.setViewModel(viewModel);
        }
        if ((flags & 199L) != 0) {
            BindingAdapters.setVisible(this.actionBar, actionBarVisible);
        }
        if ((flags & 226L) != 0) {
            BindingAdapters.setVisible(this.list, showList);
        }

        if ((flags & 196L) != 0) {
            BindingAdapters.setVisible(this.tabs, hasPostCode);
        }
        // The included bindings flush their own pending work on every pass, whichever bits were
        // set.
        executeBindingsOn(this.bottomSection);
        executeBindingsOn(this.topSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first; otherwise the answer comes
        // from the included bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomSection.hasPendingBindings()) {
            return true;
        }
        if (this.topSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 128 is part of every mask tested in executeBindings, so the
            // bits it discards are redundant.
            mDirtyFlags = 128;
        }
        this.bottomSection.invalidateAll();
        this.topSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Maps registered local fields to dirty bits: LiveData 0 to 1, 1 to 2, 2 to 4 and 5 to 32,
        // and included bindings 3 to 8 and 4 to 16. Any other id returns false.
        if (localFieldId == 0) {
            return doSetObservable(index, (androidx.lifecycle.LiveData) object, 1);
        } else if (localFieldId == 1) {
            return doSetObservable(index, (androidx.lifecycle.LiveData) object, 2);
        } else if (localFieldId == 2) {
            return doSetObservable(index, (androidx.lifecycle.LiveData) object, 4);
        } else if (localFieldId == 3) {
            return doSetBottomSection(index, (AddressFormBinding) object);
        } else if (localFieldId == 4) {
            return doSetTopSection(index, (LoyaltyDetailsBinding) object);
        } else if (localFieldId == 5) {
            return doSetObservable(index, (androidx.lifecycle.LiveData) object, 32);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomSection.setLifecycleOwner(lifecycleOwner);
        this.topSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only index 0 sets the bit and reports a change; any other index leaves the mask unchanged
     * and returns false. The two helpers below follow the same rule.
     */
    private boolean doSetObservable(int index, androidx.lifecycle.LiveData observable, long dirtyFlag) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= dirtyFlag;
            }
            return true;
        }
        return false;
    }

    private boolean doSetBottomSection(int index, AddressFormBinding node) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean doSetTopSection(int index, LoyaltyDetailsBinding node) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewState(DeliveryViewModel viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is accepted and routed to setViewState; any other id returns false
        // and changes nothing.
        if (55 == variableId) {
            setViewState((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

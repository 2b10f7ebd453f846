/*
 * Shows a click-and-collect store's details by observing six LiveData fields of the
 * ClickAndCollectViewModel reached through the bound DeliveryViewModel: shop name, full address,
 * icon text, distance and opening times. setViewModel and the observer callbacks in onFieldChange
 * only set bits in dirtyFlags and ask for a rebind. executeBindings later swaps those bits out
 * under the lock, reads and re-registers only the LiveData whose bits are set, and pushes each
 * string into one view. Bits 1 to 32 stand for observer slots 0 to 5, 64 for a new view model and
 * 128 for a full rebind.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class MapInfoBinding extends LoyaltyDetailsBinding {

    /**
     * The two title views found by these ids land in slots 6 and 7 of the mapBindings array.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(ResourceIds.tv_cc_map_address_title, 6);
        sparseIntArray.put(ResourceIds.tv_cc_map_opening_title, 7);
    }

    public MapInfoBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // The array has eight slots: index 0 is the root ConstraintLayout, and 6 and 7 come from
        // viewIdMap.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, null, viewIdMap));
    }

    private MapInfoBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The 6 is the number of observer slots, one for each LiveData field read in
        // executeBindings.
        super(component, root, 6, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.pointsText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with bit 128, which lies inside every mask in executeBindings, so
        // the first pass sets all five text views and the content description.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dynamic;
        String accessibility;
        String mapDetailsFooterText;
        String mapDetailsShopName;
        String mapDetailsFullAddress;
        String mapDetailsPointsText;
        String mapDetailsDistance = null;
        synchronized (this) {
            dynamic = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once, so every branch of this pass works on the same one.
        DeliveryViewModel deliveryViewModel = this.viewModel;
        // 255 covers every bit, so this block runs on any change; a null view model or sub-model
        // leaves each LiveData null and each string null.
        if ((255 & dynamic) != 0) {
            ClickAndCollectViewModel clickAndCollectViewModel = deliveryViewModel != null ? deliveryViewModel.deliverySubscriptionVm : null;
            // Each mask is 64 + 128 plus one slot bit (193 = 128 + 64 + 1 for slot 0), so a field
            // is re-read when its own LiveData fired, when the view model changed, or when
            // everything was invalidated.
            if ((193 & dynamic) != 0) {
                androidx.lifecycle.LiveData liveData = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsShopName : null;
                // Registering the LiveData found now moves slot 0's observer onto the current view
                // model's field, or drops it when that field is null.
                updateLiveDataRegistration(0, liveData);
                mapDetailsShopName = liveData != null ? (String) liveData.getValue() : null;
            } else {
                mapDetailsShopName = null;
            }
            if ((194 & dynamic) != 0) {
                androidx.lifecycle.LiveData liveData2 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsFullAddress : null;
                updateLiveDataRegistration(1, liveData2);
                mapDetailsFullAddress = liveData2 != null ? (String) liveData2.getValue() : null;
            } else {
                mapDetailsFullAddress = null;
            }
            if ((196 & dynamic) != 0) {
                androidx.lifecycle.LiveData liveData3 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsIconText : null;
                updateLiveDataRegistration(2, liveData3);
                mapDetailsPointsText = liveData3 != null ? (String) liveData3.getValue() : null;
            } else {
                mapDetailsPointsText = null;
            }
            if ((200 & dynamic) != 0) {
                androidx.lifecycle.LiveData liveData4 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsOpeningTimeRead : null;
                updateLiveDataRegistration(3, liveData4);
                // This opening-time string becomes the footer's content description, not its
                // visible text.
                accessibility = liveData4 != null ? (String) liveData4.getValue() : null;
            } else {
                accessibility = null;
            }
            if ((208 & dynamic) != 0) {
                androidx.lifecycle.LiveData liveData5 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsOpeningDateTimeDisplay : null;
                updateLiveDataRegistration(4, liveData5);
                mapDetailsFooterText = liveData5 != null ? (String) liveData5.getValue() : null;
            } else {
                mapDetailsFooterText = null;
            }
            // mapDetailsDistance starts as null, so it needs no else branch when the LiveData is
            // missing.
            if ((dynamic & 224) != 0) {
                androidx.lifecycle.LiveData liveData6 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsDistanceMiles : null;
                updateLiveDataRegistration(5, liveData6);
                if (liveData6 != null) {
                    mapDetailsDistance = (String) liveData6.getValue();
                }
            }
        } else {
            mapDetailsDistance = null;
            mapDetailsShopName = null;
            mapDetailsFullAddress = null;
            mapDetailsPointsText = null;
            accessibility = null;
            mapDetailsFooterText = null;
        }
        // Each view is written only when its own mask matches. For example, a slot-3 change (bit
        // 8) gives dynamic = 8, which matches only mask 200, so just the footer's content
        // description is updated and the other views keep their values.
        if ((194 & dynamic) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mapDetailsFullAddress);
        }
        if ((224 & dynamic) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, mapDetailsDistance);
        }
        if ((196 & dynamic) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, mapDetailsPointsText);
        }
        if ((dynamic & 208) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, mapDetailsFooterText);
        }
        // View.setContentDescription exists from API level 4 on, hence the build check.
        if ((dynamic & 200) != 0 && getBuildSdkInt() >= 4) {
            this.footerText.setContentDescription(accessibility);
        }
        if ((dynamic & 193) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, mapDetailsShopName);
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
            // Bit 128 alone is enough, because every mask in executeBindings includes it.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Slot n maps to bit 1 << n. Only change code 0 is accepted, and returning true asks the
        // runtime for a rebind; slots outside 0 to 5 are ignored.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                androidx.lifecycle.LiveData observableValue2 = (androidx.lifecycle.LiveData) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                androidx.lifecycle.LiveData observableValue3 = (androidx.lifecycle.LiveData) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                androidx.lifecycle.LiveData observableValue4 = (androidx.lifecycle.LiveData) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                androidx.lifecycle.LiveData observableValue5 = (androidx.lifecycle.LiveData) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                androidx.lifecycle.LiveData observableValue6 = (androidx.lifecycle.LiveData) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // com.raltevo.android.vhbuildertools.binding.LoyaltyDetailsBinding
    public final void setViewModel(DeliveryViewModel deliveryViewModel) {
        this.viewModel = deliveryViewModel;
        synchronized (this) {
            // Bit 64 lies in every mask, so a new view model makes all six LiveData be
            // re-registered on it and all views be rewritten.
            this.dirtyFlags |= 64;
        }
        // Notifies property-change callbacks registered on this binding under id 55, the id that
        // setVariable routes to this method.
        notifyPropertyChanged(55);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is refused with false, and the view model is left unchanged.
        if (55 == variableId) {
            setViewModel((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

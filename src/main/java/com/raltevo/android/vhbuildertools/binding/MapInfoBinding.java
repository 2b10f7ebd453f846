package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

/**
 * Binds click-and-collect map details from a DeliveryViewModel; bits 1 to 32 are the six
 * observables, 64 is the view model, 128 is a full rebind.
 */
public class MapInfoBinding extends LoyaltyDetailsBinding {

    /**
     * Slots 6 and 7 hold title labels that take no binding.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(ResourceIds.tv_cc_map_address_title, 6);
        sparseIntArray.put(ResourceIds.tv_cc_map_opening_title, 7);
    }

    public MapInfoBinding(com.raltevo.android.vhbuildertools.x5.e component, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(component, root, com.raltevo.android.vhbuildertools.x5.n.m(root, 8, null, viewIdMap));
    }

    private MapInfoBinding(com.raltevo.android.vhbuildertools.x5.e component, View root, Object[] bindings) {
        super(component, root, 6, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.pointsText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        u(root);
        k();
    }

    @Override // com.raltevo.android.vhbuildertools.x5.n
    public final void d() {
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
        DeliveryViewModel deliveryViewModel = this.viewModel;
        // 255 covers every bit; the ClickAndCollectViewModel is reached through
        // deliverySubscriptionVm and may be null.
        if ((255 & dynamic) != 0) {
            ClickAndCollectViewModel clickAndCollectViewModel = deliveryViewModel != null ? deliveryViewModel.deliverySubscriptionVm : null;
            // Each mask is one observable bit plus 64 and 128, for example 193 = 1 + 64 + 128 for
            // the shop name.
            if ((193 & dynamic) != 0) {
                com.raltevo.android.vhbuildertools.t6.k liveData = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsShopName : null;
                v(0, liveData);
                mapDetailsShopName = liveData != null ? (String) liveData.d() : null;
            } else {
                mapDetailsShopName = null;
            }
            if ((194 & dynamic) != 0) {
                com.raltevo.android.vhbuildertools.t6.k liveData2 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsFullAddress : null;
                v(1, liveData2);
                mapDetailsFullAddress = liveData2 != null ? (String) liveData2.d() : null;
            } else {
                mapDetailsFullAddress = null;
            }
            if ((196 & dynamic) != 0) {
                com.raltevo.android.vhbuildertools.t6.k liveData3 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsIconText : null;
                v(2, liveData3);
                mapDetailsPointsText = liveData3 != null ? (String) liveData3.d() : null;
            } else {
                mapDetailsPointsText = null;
            }
            if ((200 & dynamic) != 0) {
                com.raltevo.android.vhbuildertools.t6.k liveData4 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsOpeningTimeRead : null;
                v(3, liveData4);
                // The opening-time read text is used only as the content description, not as shown
                // text.
                accessibility = liveData4 != null ? (String) liveData4.d() : null;
            } else {
                accessibility = null;
            }
            if ((208 & dynamic) != 0) {
                com.raltevo.android.vhbuildertools.t6.k liveData5 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsOpeningDateTimeDisplay : null;
                v(4, liveData5);
                mapDetailsFooterText = liveData5 != null ? (String) liveData5.d() : null;
            } else {
                mapDetailsFooterText = null;
            }
            // 224 = 32 + 64 + 128; mapDetailsDistance keeps its null initial value when this block
            // is skipped or the observable is null.
            if ((dynamic & 224) != 0) {
                com.raltevo.android.vhbuildertools.t6.k liveData6 = clickAndCollectViewModel != null ? clickAndCollectViewModel.mapDetailsDistanceMiles : null;
                v(5, liveData6);
                if (liveData6 != null) {
                    mapDetailsDistance = (String) liveData6.d();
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
        if ((194 & dynamic) != 0) {
            com.raltevo.android.vhbuildertools.y5.g.a(this.titleText, mapDetailsFullAddress);
        }
        if ((224 & dynamic) != 0) {
            com.raltevo.android.vhbuildertools.y5.g.a(this.subtitleText, mapDetailsDistance);
        }
        if ((196 & dynamic) != 0) {
            com.raltevo.android.vhbuildertools.y5.g.a(this.pointsText, mapDetailsPointsText);
        }
        if ((dynamic & 208) != 0) {
            com.raltevo.android.vhbuildertools.y5.g.a(this.footerText, mapDetailsFooterText);
        }
        // The content description is only written when the check on V passes, even if bit 8 is
        // dirty.
        if ((dynamic & 200) != 0 && com.raltevo.android.vhbuildertools.x5.n.V >= 4) {
            this.footerText.setContentDescription(accessibility);
        }
        if ((dynamic & 193) != 0) {
            com.raltevo.android.vhbuildertools.y5.g.a(this.actionText, mapDetailsShopName);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.x5.n
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // com.raltevo.android.vhbuildertools.x5.n
    public final void k() {
        synchronized (this) {
            // Bit 128 forces every binding; each mask above includes it.
            this.dirtyFlags = 128L;
        }
        p();
    }

    @Override // com.raltevo.android.vhbuildertools.x5.n
    public final boolean n(int localFieldId, int i, Object obj) {
        switch (localFieldId) {
            case 0:
                com.raltevo.android.vhbuildertools.t6.k observableValue = (com.raltevo.android.vhbuildertools.t6.k) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                com.raltevo.android.vhbuildertools.t6.k observableValue2 = (com.raltevo.android.vhbuildertools.t6.k) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                com.raltevo.android.vhbuildertools.t6.k observableValue3 = (com.raltevo.android.vhbuildertools.t6.k) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                com.raltevo.android.vhbuildertools.t6.k observableValue4 = (com.raltevo.android.vhbuildertools.t6.k) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                com.raltevo.android.vhbuildertools.t6.k observableValue5 = (com.raltevo.android.vhbuildertools.t6.k) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                com.raltevo.android.vhbuildertools.t6.k observableValue6 = (com.raltevo.android.vhbuildertools.t6.k) obj;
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
            this.dirtyFlags |= 64;
        }
        c(55);
        p();
    }
}

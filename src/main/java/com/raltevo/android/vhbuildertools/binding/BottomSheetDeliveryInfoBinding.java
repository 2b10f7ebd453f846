/*
 * Inflates the delivery info sheet and resolves its children in a fixed chain of lookups. Two
 * included layouts are wrapped in their own bindings: the title header through its bind method and
 * the card box through DataBindingUtil. Every lookup must succeed, and the first miss stops the
 * chain and throws with that view's resource name. The finished binding exposes the add-to-bag
 * button and its container, the two nested bindings, the promo list and three texts.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDeliveryInfoBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final AppCompatButton btnAddToBag;
    public final RelativeLayout layoutAddToBag;
    public final BottomSheetHeaderBinding layoutBottomSheetTitle;
    public final BagBannerBinding layoutProvisionalCardBox;
    public final RecyclerView recyclerDeliveryPromo;
    public final AppCompatTextView tvSignUpAgreementText;
    public final AppCompatTextView tvUnlimitedSubtitle;
    public final AppCompatTextView tvUnlimitedTitle;

    /**
     * Parameters follow the lookup order in inflate. The logo image and the top layout are among
     * the views that must exist for construction to succeed.
     */
    private BottomSheetDeliveryInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnAddToBag, @NonNull AppCompatImageView ivUnlimitedDeliveryLogo, @NonNull RelativeLayout layoutAddToBag, @NonNull BottomSheetHeaderBinding layoutBottomSheetTitle, @NonNull BagBannerBinding layoutProvisionalCardBox, @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView recyclerDeliveryPromo, @NonNull AppCompatTextView tvSignUpAgreementText, @NonNull AppCompatTextView tvUnlimitedSubtitle, @NonNull AppCompatTextView tvUnlimitedTitle) {
        this.rootView = rootView;
        this.btnAddToBag = btnAddToBag;
        this.layoutAddToBag = layoutAddToBag;
        this.layoutBottomSheetTitle = layoutBottomSheetTitle;
        this.layoutProvisionalCardBox = layoutProvisionalCardBox;
        this.recyclerDeliveryPromo = recyclerDeliveryPromo;
        this.tvSignUpAgreementText = tvSignUpAgreementText;
        this.tvUnlimitedSubtitle = tvUnlimitedSubtitle;
        this.tvUnlimitedTitle = tvUnlimitedTitle;
    }

    /**
     * Inflates with no parent and attachToRoot false, so no parent supplies layout parameters for
     * the root and the caller must attach the view itself.
     */
    public static BottomSheetDeliveryInfoBinding inflate(LayoutInflater inflater) {
        int i;

        View view = inflater.inflate(LayoutIds.bottom_sheet_delivery_info_unlimited_new_state, null, false);
        // The lookups nest, so each runs only after the previous one found its view. i holds the
        // current id, so the throw below reports the first missing view; for example, if the promo
        // list is absent, i ends at recycler_delivery_promo.
        i = ResourceIds.btn_add_to_bag;
        AppCompatButton btnAddToBag = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (btnAddToBag != null) {
            i = ResourceIds.iv_unlimited_delivery_logo;
            AppCompatImageView ivUnlimitedDeliveryLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (ivUnlimitedDeliveryLogo != null) {
                i = ResourceIds.layout_add_to_bag;
                RelativeLayout layoutAddToBag = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (layoutAddToBag != null) {
                    i = ResourceIds.layout_bottom_sheet_title;
                    // Fetched as a plain View because it is an included layout;
                    // BottomSheetHeaderBinding.bind then resolves the header's own children from
                    // it.
                    View layoutBottomSheetTitle = ViewBindings.findChildViewById(view, i);
                    if (layoutBottomSheetTitle != null) {
                        BottomSheetHeaderBinding bind = BottomSheetHeaderBinding.bind(layoutBottomSheetTitle);
                        i = ResourceIds.layout_provisional_card_box;
                        View layoutProvisionalCardBox = ViewBindings.findChildViewById(view, i);
                        if (layoutProvisionalCardBox != null) {
                            int bannerFlags = BagBannerBinding.DEFAULT_FLAG;
                            // DataBindingUtil.bind returns the data binding attached to this
                            // view's layout. The cast requires the included layout to produce a
                            // BagBannerBinding.
                            BagBannerBinding binding2 = (BagBannerBinding) androidx.databinding.DataBindingUtil.bind(layoutProvisionalCardBox);
                            i = ResourceIds.layout_top;
                            ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (layoutTop != null) {
                                i = ResourceIds.recycler_delivery_promo;
                                RecyclerView recyclerDeliveryPromo = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (recyclerDeliveryPromo != null) {
                                    i = ResourceIds.tv_sign_up_agreement_text;
                                    AppCompatTextView tvSignUpAgreementText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (tvSignUpAgreementText != null) {
                                        i = ResourceIds.tv_unlimited_subtitle;
                                        AppCompatTextView tvUnlimitedSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (tvUnlimitedSubtitle != null) {
                                            i = ResourceIds.tv_unlimited_title;
                                            AppCompatTextView tvUnlimitedTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (tvUnlimitedTitle != null) {
                                                // The root is cast to RelativeLayout, so the
                                                // layout's top element must be of that type.
                                                return new BottomSheetDeliveryInfoBinding((RelativeLayout) view, btnAddToBag, ivUnlimitedDeliveryLogo, layoutAddToBag, bind, binding2, layoutTop, recyclerDeliveryPromo, tvSignUpAgreementText, tvUnlimitedSubtitle, tvUnlimitedTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the chain returned null; i still names that lookup.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

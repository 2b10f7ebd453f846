/*
 * View binding for a bottom sheet about unlimited delivery. inflate builds the layout with no
 * parent, checks that all eight required children are present in a fixed order, and builds the
 * binding, wrapping the header child in its own BottomSheetHeaderBinding. Only the root, the
 * add-to-bag button, the header binding, the expiry text and the separator are kept as fields; the
 * other views are checked and then dropped.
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

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class UnlimitedDeliveryInfoBinding implements RootViewProvider {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppCompatButton addToBagButton;
    @NonNull
    public final BottomSheetHeaderBinding titleSection;
    @NonNull
    public final AppCompatTextView deliveryExpiry;
    @NonNull
    public final View separator;

    /**
     * Receives every looked-up view in lookup order, though only five are stored.
     */
    private UnlimitedDeliveryInfoBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatImageView appCompatImageView, @NonNull BottomSheetHeaderBinding bottomSheetHeaderBinding, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull View view) {
        this.rootView = relativeLayout;
        this.addToBagButton = appCompatButton;
        this.titleSection = bottomSheetHeaderBinding;
        this.deliveryExpiry = appCompatTextView;
        this.separator = view;
    }

    @NonNull
    public static UnlimitedDeliveryInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // must add it to a container. Without a parent, the layout params from the root's XML are
        // not applied.
        View inflate = layoutInflater.inflate(LayoutIds.bottom_sheet_delivery_info_unlimited_active, null, false);
        // idAddToBagButton also holds the failing id: each else branch overwrites it with the id
        // of the first view not found. Example: if everything up to tv_status_info is found but
        // tv_unlimited_delivery_status is missing, it becomes idStatus and the message names that
        // resource.
        int idAddToBagButton = ResourceIds.btn_add_to_bag;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, idAddToBagButton);
        if (appCompatButton != null) {
            int idLogo = ResourceIds.iv_unlimited_delivery_logo;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, idLogo);
            if (appCompatImageView != null) {
                int idHeader = ResourceIds.layout_bottom_sheet_title;
                View viewHeader = ViewBindings.findChildViewById(inflate, idHeader);
                if (viewHeader != null) {
                    // The header view must exist before it is bound; a missing header takes the
                    // else branch instead of calling bind.
                    BottomSheetHeaderBinding titleSection = BottomSheetHeaderBinding.bind(viewHeader);
                    int idContent = ResourceIds.layout_top;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, idContent);
                    if (constraintLayout != null) {
                        int idExpiry = ResourceIds.tv_delivery_expiry;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, idExpiry);
                        if (appCompatTextView != null) {
                            int idStatusInfo = ResourceIds.tv_status_info;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, idStatusInfo);
                            if (appCompatTextView2 != null) {
                                int idStatus = ResourceIds.tv_unlimited_delivery_status;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, idStatus);
                                if (appCompatTextView3 != null) {
                                    int idSeparator = ResourceIds.v_separator;
                                    View view = ViewBindings.findChildViewById(inflate, idSeparator);
                                    if (view != null) {
                                        // The root is cast to RelativeLayout only here, after
                                        // every lookup has succeeded.
                                        return new UnlimitedDeliveryInfoBinding((RelativeLayout) inflate, appCompatButton, appCompatImageView, titleSection, constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, view);
                                    }
                                    idAddToBagButton = idSeparator;
                                } else {
                                    idAddToBagButton = idStatus;
                                }
                            } else {
                                idAddToBagButton = idStatusInfo;
                            }
                        } else {
                            idAddToBagButton = idExpiry;
                        }
                    } else {
                        idAddToBagButton = idContent;
                    }
                } else {
                    idAddToBagButton = idHeader;
                }
            } else {
                idAddToBagButton = idLogo;
            }
        }
        // getResourceName converts the id to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(idAddToBagButton)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the inflated root, which inflate leaves unattached to any parent.
        return rootView;
    }
}

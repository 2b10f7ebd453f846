/*
 * View binding for a credit-card payment option layout. bind looks up, under the given root, a
 * barrier, the card container, an address section, an info box, a text container, an option
 * button, and content and title texts. It wraps the address view in a ShopCardBinding and builds
 * the binding from the results. The first missing child stops the chain, and its id goes into a
 * NullPointerException. The root must be a ConstraintLayout because it is cast to one.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class CreditCardLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout cardContainer;
    public final ShopCardBinding addressBinding;
    public final CloseableInfoBoxView infoBox;
    public final LinearLayout textContainer;
    public final AppCompatButton optionButton;
    public final AppCompatTextView contentText;
    public final AppCompatTextView titleText;
    /**
     * The third argument becomes cardContainer. The barrier and the fifth argument are received
     * but not stored.
     */
    private CreditCardLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final Barrier container, @NonNull final ConstraintLayout creditCardContainer, @NonNull final ShopCardBinding addressSection, @NonNull final ConstraintLayout creditCard, @NonNull final CloseableInfoBoxView infoBox, @NonNull final LinearLayout textContainer, @NonNull final AppCompatButton paymentOption, @NonNull final AppCompatTextView description, @NonNull final AppCompatTextView title) {
        this.root = rootView;
        this.cardContainer = creditCardContainer;
        this.addressBinding = addressSection;
        this.infoBox = infoBox;
        this.textContainer = textContainer;
        this.optionButton = paymentOption;
        this.contentText = description;
        this.titleText = title;
    }
    // Looks up every required child; the id of the first missing one is reported in the exception.
    public static CreditCardLayoutBinding bind(final View rootView) {
        // id always holds the id of the lookup last attempted, and that is the id the exception
        // reports.
        int id = ResourceIds.barrier_1;
        Barrier container = (Barrier)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        ConstraintLayout creditCard;
        View addressView;
        // Short-circuit && means later lookups run only after earlier ones succeed. For example, a
        // missing cl_cc_address leaves id at that value and skips straight to the throw.
        if (container != null && (creditCard = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = ResourceIds.card_cc)) != null && (addressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = ResourceIds.cl_cc_address)) != null) {
            // The address child gets its own nested binding before the remaining lookups run.
            final ShopCardBinding addressSection = ShopCardBinding.bind(addressView);
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            CloseableInfoBoxView infoBox;
            if ((infoBox = (CloseableInfoBoxView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = ResourceIds.layout_cc_info_box)) != null) {
                LinearLayout textContainer;
                if ((textContainer = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = ResourceIds.ll_cc_text)) != null) {
                    AppCompatButton paymentOption;
                    if ((paymentOption = (AppCompatButton)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = ResourceIds.rb_cc_option)) != null) {
                        AppCompatTextView description;
                        if ((description = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = ResourceIds.tv_cc_content)) != null) {
                            AppCompatTextView title;
                            if ((title = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = ResourceIds.tv_cc_title)) != null) {
                                // rootLayout fills both the rootView and the fifth position. The
                                // card_cc view, held in the local creditCard, goes in the third
                                // position and so becomes cardContainer.
                                return new CreditCardLayoutBinding(rootLayout, container, creditCard, addressSection, rootLayout, infoBox, textContainer, paymentOption, description, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    @Override
    public final View getRoot() {
        return this.root;
    }
}

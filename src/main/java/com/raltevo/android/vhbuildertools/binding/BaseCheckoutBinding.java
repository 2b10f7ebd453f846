/*
 * Abstract data binding for a checkout screen that keeps references to its included section
 * bindings, an info box, a scrolling container and four payment sections. The constructor stores
 * the views it is handed, then finds the four payment sections under the root view by id and wraps
 * each with its own bind method. A PaymentViewModel2 reaches the layout through bindData, which
 * hands it straight to the subclass's setCheckoutViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class BaseCheckoutBinding extends androidx.databinding.ViewDataBinding {
    public PaymentViewModel2 viewModel;

    /**
     * Parameter names and field names differ (labelBindingBase goes into headerSection,
     * continueToPaymentBinding into detailsSection, and so on), so match arguments by position
     * against the assignments below when changing this signature.
     */
    public BaseCheckoutBinding(Object obj, View view, int i, LabelBindingBase labelBindingBase, ContinueToPaymentBinding continueToPaymentBinding, FilterToggleBinding filterToggleBinding, CloseableInfoBoxView closeableInfoBoxView, ViewModelSectionsBinding viewModelSectionsBinding, CheckoutSectionsBinding checkoutSectionsBinding, InfoRowBinding infoRowBinding, LinearLayout linearLayout, ProductTileBinding productTileBinding, ScrollView scrollView) {
        super(obj, view, i);
        this.headerSection = labelBindingBase;
        this.detailsSection = continueToPaymentBinding;
        this.priceSection = filterToggleBinding;
        this.closeableInfoBox = closeableInfoBoxView;
        this.actionSection = viewModelSectionsBinding;
        this.footerSection = checkoutSectionsBinding;
        this.bannerSection = infoRowBinding;
        this.contentLayout = linearLayout;
        this.statusSection = productTileBinding;
        this.scrollContainer = scrollView;
        // Each of these four children is found by id under the root view passed in and handed to
        // that section's bind method. A new payment section needs its id, a bind call here and a
        // final field below.
        this.layoutCardOption = PaymentSectionBindings.CardOptionBinding.bind(PaymentSectionBindings.child(view, R.id.layout_card_option));
        this.layoutGpayOption = PaymentSectionBindings.GpayOptionBinding.bind(PaymentSectionBindings.child(view, R.id.layout_gpay_option));
        this.layoutCredit = PaymentSectionBindings.CreditBinding.bind(PaymentSectionBindings.child(view, R.id.layout_credit));
        this.cardSection = PaymentSectionBindings.CardSectionBinding.bind(PaymentSectionBindings.child(view, R.id.card_section));
    }


    /**
     * Only forwards the model; any work on it happens in the subclass's setCheckoutViewModel.
     */
    public void bindData(PaymentViewModel2 paymentViewModel2) {
        setCheckoutViewModel(paymentViewModel2);
    }

    public abstract void setCheckoutViewModel(PaymentViewModel2 viewModel);

    public final ViewModelSectionsBinding actionSection;
    public final InfoRowBinding bannerSection;
    public final CloseableInfoBoxView closeableInfoBox;
    public final LinearLayout contentLayout;
    public final ContinueToPaymentBinding detailsSection;
    public final LabelBindingBase headerSection;
    public final CheckoutSectionsBinding footerSection;
    public final FilterToggleBinding priceSection;
    public final ProductTileBinding statusSection;
    public final ScrollView scrollContainer;
    public final PaymentSectionBindings.CardOptionBinding layoutCardOption;
    public final PaymentSectionBindings.GpayOptionBinding layoutGpayOption;
    public final PaymentSectionBindings.CreditBinding layoutCredit;
    public final PaymentSectionBindings.CardSectionBinding cardSection;

}

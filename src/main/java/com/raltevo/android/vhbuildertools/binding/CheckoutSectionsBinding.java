/*
 * Abstract data-binding base for a checkout screen. It holds the screen's checkboxes, info boxes,
 * layouts and nested section bindings as final fields and exposes a payment view model variable.
 * The constructor stores the views its subclass passes in, then resolves the save-card and
 * card-form sections from the root itself. Subclasses supply setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class CheckoutSectionsBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final ConstraintLayout contentLayout;
    public final CloseableInfoBoxView firstInfoBox;
    public final ButtonContainerBinding headerSection;
    public final LinearLayoutCompat optionsLayout;
    public final ButtonLayoutBindingBase summarySection;
    public final ActionButtonsBinding paymentSection;
    public final ReviewHeaderBinding deliverySection;
    public final OrderSummaryBinding promoSection;
    public final CloseableInfoBoxView secondInfoBox;
    public final ActionButtonBinding2 footerSection;
    public final PaymentSectionBindings.SaveCardBinding layoutSaveCard;
    public final PaymentSectionBindings.CardFormBinding layoutCardForm;
    /**
     * Binding variable. It is not final and is set through the subclass's setViewModel rather than
     * by the constructor.
     */
    public PaymentViewModel2 viewModel;

    public CheckoutSectionsBinding(final Object bindingComponent, final View root, final int n, final AppCompatCheckBox firstCheckBox, final AppCompatCheckBox secondCheckBox, final ConstraintLayout contentLayout, final CloseableInfoBoxView firstInfoBox, final ButtonContainerBinding headerSection, final LinearLayoutCompat optionsLayout, final ButtonLayoutBindingBase summarySection, final ActionButtonsBinding paymentSection, final ReviewHeaderBinding deliverySection, final OrderSummaryBinding promoSection, final CloseableInfoBoxView secondInfoBox, final ActionButtonBinding2 footerSection) {
        // The third argument is the count of observable fields the base class tracks for this
        // binding.
        super(bindingComponent, root, n);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.contentLayout = contentLayout;
        this.firstInfoBox = firstInfoBox;
        this.headerSection = headerSection;
        this.optionsLayout = optionsLayout;
        this.summarySection = summarySection;
        this.paymentSection = paymentSection;
        this.deliverySection = deliverySection;
        this.promoSection = promoSection;
        this.secondInfoBox = secondInfoBox;
        this.footerSection = footerSection;
        // Unlike the other sections, these two are not passed in. They are looked up by id under
        // root and bound here, so the root view must already contain them when the constructor
        // runs.
        this.layoutSaveCard = PaymentSectionBindings.SaveCardBinding.bind(PaymentSectionBindings.child(root, R.id.layout_save_card));
        this.layoutCardForm = PaymentSectionBindings.CardFormBinding.bind(PaymentSectionBindings.child(root, R.id.layout_card_form));
    }
    /**
     * Declared abstract so that each concrete binding decides how the model reaches its views.
     */
    public abstract void setViewModel(final PaymentViewModel2 viewModel);

}

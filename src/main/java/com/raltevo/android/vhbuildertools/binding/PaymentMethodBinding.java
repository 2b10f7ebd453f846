/*
 * Abstract data binding for a payment screen that keeps two images, a title binding and three more
 * section bindings, an info box, and the scroll container with its content layout. Besides storing
 * its arguments, the constructor finds the green info box under the root view by id and wraps it
 * with GreenInfoBoxBinding.bind. bindData forwards a PaymentViewModel2 to the subclass's
 * setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class PaymentMethodBinding extends androidx.databinding.ViewDataBinding {
    public PaymentAmountViewModel viewModel;


    /**
     * Arguments map by position, and several names differ from their fields: bagBannerBinding
     * becomes titleText, productActionsBinding becomes priceSection, and filterToggleBinding
     * becomes infoSection. The ConstraintLayout and TextView arguments are not stored.
     */
    public PaymentMethodBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, BagBannerBinding bagBannerBinding, ProductActionsBinding productActionsBinding, FilterToggleBinding filterToggleBinding, CloseableInfoBoxView closeableInfoBoxView, CheckoutSectionsBinding checkoutSectionsBinding, LinearLayout linearLayout, ScrollView scrollView, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.titleText = bagBannerBinding;
        this.priceSection = productActionsBinding;
        this.infoSection = filterToggleBinding;
        this.closeableInfoBox = closeableInfoBoxView;
        this.actionSection = checkoutSectionsBinding;
        this.contentLayout = linearLayout;
        this.scrollContainer = scrollView;
        // findViewById searches the whole tree under view, so the box may be nested at any depth
        // inside the layout.
        this.greenInfoBox = GreenInfoBoxBinding.bind(view.findViewById(uk.co.ralvavio.nbrownapp.R.id.layout_green_info_box));
    }

    public void bindData(PaymentViewModel2 paymentViewModel2) {
        setViewModel(paymentViewModel2);
    }

    public abstract void setViewModel(PaymentViewModel2 viewModel);

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final CheckoutSectionsBinding actionSection;
    public final CloseableInfoBoxView closeableInfoBox;
    public final LinearLayout contentLayout;
    public final ImageView leftImage;
    public final ImageView rightImage;

    public final ProductActionsBinding priceSection;
    public final FilterToggleBinding infoSection;
    public final BagBannerBinding titleText;
    public final ScrollView scrollContainer;
    /** The green info box (layout_green_info_box): its text and close button. */
    public final GreenInfoBoxBinding greenInfoBox;

}

/*
 * Abstract data binding base for an info box layout holding an action button, a side-bar
 * container, a closeable info box, an included card binding and a message text. Subclasses pass
 * the views in through the constructor and implement setViewModel to attach a PaymentViewModel2.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class InfoBoxBinding2 extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout containerSideBar;
    public final CloseableInfoBoxView infoBox;
    public final IncludedBinding infoboxCardIncluded;
    public final AppCompatTextView messageText;
    /**
     * The base class never writes this field; only code outside it assigns it.
     */
    public PaymentViewModel2 viewModel;

    /**
     * obj, view and i go straight to ViewDataBinding as the binding component, root and local
     * field count; the second and third ConstraintLayout arguments are not kept.
     */
    public InfoBoxBinding2(Object obj, View view, int i, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CloseableInfoBoxView closeableInfoBoxView, IncludedBinding includedBinding, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.containerSideBar = constraintLayout;
        this.infoBox = closeableInfoBoxView;
        this.infoboxCardIncluded = includedBinding;
        this.messageText = appCompatTextView;
    }

    /**
     * Declared for subclasses, which decide how the model reaches the views.
     */
    public abstract void setViewModel(PaymentViewModel2 paymentViewModel2);
}

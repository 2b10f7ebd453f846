/*
 * Abstract data-binding base for a loyalty screen with two buttons, a title and an info box, plus
 * a LoyaltyViewModel variable that subclasses set through setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.loyaltysignin.LoyaltyViewModel;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class ViewModelButtonsBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView titleText;
    public final CloseableInfoBoxView infoBox;
    /**
     * Not final; it is filled in through the subclass's setViewModel.
     */
    public LoyaltyViewModel viewModel;
    /**
     * Takes seven views but keeps only the two buttons, the title and the info box. The header
     * text, image and skip text are not stored.
     */
    public ViewModelButtonsBinding(final Object bindingComponent, final View root, final int n, final AppCompatTextView headerText, final AppCompatButton button, final AppCompatButton button2, final AppCompatImageView image, final AppCompatTextView skipText, final AppCompatTextView title, final CloseableInfoBoxView infoBox) {
        super(bindingComponent, root, n);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.titleText = title;
        this.infoBox = infoBox;
    }

    
    public abstract void setViewModel(final LoyaltyViewModel viewModel);
}

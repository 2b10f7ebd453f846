package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

/**
 * The existing-credit part layout's binding as an InfoBoxBinding (the payment credit sections hold
 * it as one); titleText names the same view as messageText.
 */
public abstract class AbstractCreditPartBinding extends InfoBoxBinding {
    public final AppCompatTextView titleText;

    public AbstractCreditPartBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, CloseableInfoBoxView infoBox, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount, actionButton, infoBox, titleText);
        this.titleText = titleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setModel((PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Abstract data binding base for a form layout with a spinner, a label and nine nested field
 * bindings, seven PaymentFormBinding and two FormFieldsBinding. The constructor only stores the
 * views a concrete subclass passes in. The six abstract setters, one per m-prefixed field, are
 * where a subclass receives the bound variables.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.addressfield.AddressFieldStates;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    public final FormFieldsBinding inputEight;
    public final PaymentFormBinding inputFive;
    public final FormFieldsBinding inputFour;
    public final PaymentFormBinding inputNine;
    public final PaymentFormBinding inputOne;
    public final PaymentFormBinding inputSeven;
    public final PaymentFormBinding inputSix;
    public final PaymentFormBinding inputThree;
    public final PaymentFormBinding inputTwo;

    /**
     * Each m-prefixed field has a setter of the same name below; none is assigned in this class.
     */
    public AddressFieldStates mItems;

    public AddressFieldStates mOptions;

    public Boolean mPrimaryFlag;

    public AddressFieldStates mSelectedItem;

    public Boolean mSecondaryFlag;

    public AddressFieldStates mSelection;
    public final AppCompatSpinner spinner;
    public final AppCompatTextView tvLabel;

    /**
     * Arguments arrive as inputs one to nine, then spinner and label; the fourth and eighth are
     * FormFieldsBinding, so reordering must keep types as well as positions aligned.
     */
    public SpinnerFormBinding(Object obj, View view, int i, PaymentFormBinding paymentFormBinding, PaymentFormBinding paymentFormBinding2, PaymentFormBinding paymentFormBinding3, FormFieldsBinding formFieldsBinding, PaymentFormBinding paymentFormBinding4, PaymentFormBinding paymentFormBinding5, PaymentFormBinding paymentFormBinding6, FormFieldsBinding formFieldsBinding2, PaymentFormBinding paymentFormBinding7, AppCompatSpinner appCompatSpinner, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.inputOne = paymentFormBinding;
        this.inputTwo = paymentFormBinding2;
        this.inputThree = paymentFormBinding3;
        this.inputFour = formFieldsBinding;
        this.inputFive = paymentFormBinding4;
        this.inputSix = paymentFormBinding5;
        this.inputSeven = paymentFormBinding6;
        this.inputEight = formFieldsBinding2;
        this.inputNine = paymentFormBinding7;
        this.spinner = appCompatSpinner;
        this.tvLabel = appCompatTextView;
    }

    public abstract void setItems(AddressFieldStates address);

    public abstract void setOptions(AddressFieldStates address);

    public abstract void setPrimaryFlag(Boolean bool);

    public abstract void setSecondaryFlag(Boolean bool);

    public abstract void setSelectedItem(AddressFieldStates address);

    public abstract void setSelection(AddressFieldStates address);
}

/*
 * Declares the typed view references and the DeliveryViewModel variable for an address form,
 * leaving all binding logic to a concrete subclass. The subclass resolves the buttons, containers,
 * input field and labels, passes them through the constructor, and must implement setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding extends ViewDataBinding {
    public final AppCompatButton addButton;
    public final AppCompatButton saveButton;
    public final AppCompatButton cancelButton;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public final TextInputEditText inputField;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass does, and code that
     * reads it must handle null.
     */
    public DeliveryViewModel viewModel;

    /**
     * The first three arguments go straight to ViewDataBinding: the binding component object, the
     * root view, and the number of observable fields the subclass registers listeners for. The
     * other arguments are views that have already been resolved. This constructor does no lookup
     * or null check, so a missing view stays null in its field.
     */
    public AddressFormBinding(Object obj, View view, int localFieldCount,
                              AppCompatButton addButton,
                              AppCompatButton saveButton,
                              AppCompatButton cancelButton,
                              ConstraintLayout firstContainer,
                              ConstraintLayout secondContainer,
                              TextInputEditText inputField,
                              TextInputLayout customLabelText,
                              AppCompatTextView firstLabel,
                              AppCompatTextView secondLabel,
                              AppCompatTextView thirdLabel,
                              AppCompatTextView openContactDescription,
                              AppCompatTextView fourthLabel

    ) {

        super(obj, view, localFieldCount);
        this.addButton = addButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.inputField = inputField;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    //region View Model
    public abstract void setViewModel(@Nullable DeliveryViewModel viewModel);
    //endregion
}

package com.raltevo.android.vhbuildertools.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment3.CardInputState;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;

/**
 * Binding for include_payment_card_details, the card form (the slots CreditCardFormBinding reads):
 * binding_1 saved-card button, binding_2 its image, binding_3 and binding_4 texts, binding_5
 * divider; the input boxes card number (6), name on card (7), expiry month (8), expiry year (9) and
 * security code (10); barrier1 11, barrier2 12. Each input's text goes into the card input state of
 * the view model (two-way: the state's value is shown when it differs), and each field's error of
 * the card error state shows on its box.
 */
public class PaymentCardDetailsBinding extends OrderSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        String box = "include_checkout_input_box";
        sIncludes.setIncludes(0, new String[]{box, box, box, box, "include_checkout_input_box_cvv"}, new int[]{6, 7, 8, 9, 10},
                new int[]{LayoutIds.include_checkout_input_box, LayoutIds.include_checkout_input_box, LayoutIds.include_checkout_input_box,
                        LayoutIds.include_checkout_input_box, LayoutIds.include_checkout_input_box_cvv});
        sViewsWithIds.put(ResourceIds.barrier1, 11);
        sViewsWithIds.put(ResourceIds.barrier2, 12);
    }

    public long mDirtyFlags = -1L;

    public PaymentCardDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PaymentCardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (Barrier) bindings[11], (Barrier) bindings[12], (AppCompatButton) bindings[1],
                (AppCompatImageView) bindings[2], (PaymentFormBinding) bindings[6], (TextInputBinding) bindings[10],
                (PaymentFormBinding) bindings[8], (PaymentFormBinding) bindings[9], (PaymentFormBinding) bindings[7],
                (View) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        for (int i = 1; i <= 5; i++) ((View) bindings[i]).setTag(null);
        setContainedBinding(actionsBinding);
        setContainedBinding(summaryBinding);
        setContainedBinding(deliveryBinding);
        setContainedBinding(paymentBinding);
        setContainedBinding(promoBinding);
        root.setTag(null);
        actionsBinding.textInput.addTextChangedListener(new InputWatcher(0));
        promoBinding.textInput.addTextChangedListener(new InputWatcher(1));
        deliveryBinding.textInput.addTextChangedListener(new InputWatcher(2));
        paymentBinding.textInput.addTextChangedListener(new InputWatcher(3));
        summaryBinding.editText.addTextChangedListener(new InputWatcher(4));
        setRootTag(root);
        invalidateAll();
    }

    /** The card input (or error) field of a box: 0 card number, 1 name, 2 month, 3 year, 4 cvv. */
    private static MutableLiveData<String> field(CardInputState state, int box) {
        switch (box) {
            case 0: return state.getCardNumber();
            case 1: return state.getNameOnCard();
            case 2: return state.getExpiryMonth();
            case 3: return state.getExpiryYear();
            default: return state.getCvv();
        }
    }

    /** Puts the text typed into a box into the view model's card input. */
    private final class InputWatcher implements TextWatcher {
        private final int box;

        InputWatcher(int box) {
            this.box = box;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override public void afterTextChanged(Editable s) {
            PaymentViewModel2 vm = viewModel;
            if (vm == null) return;
            MutableLiveData<String> input = field(vm.cardViewState.getCardInput(), box);
            if (!s.toString().equals(input.getValue())) input.setValue(s.toString());
        }
    }

    @Override
    public void setViewModel(PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        PaymentViewModel2 vm = viewModel;
        actionsBinding.setHint(getRoot().getContext().getString(StringResources.payment_card_number));
        actionsBinding.setMaxLength(23);
        promoBinding.setHint(getRoot().getContext().getString(StringResources.payment_name_on_card));
        deliveryBinding.setHint(getRoot().getContext().getString(StringResources.payment_card_expiry_month));
        deliveryBinding.setMaxLength(2);
        paymentBinding.setHint(getRoot().getContext().getString(StringResources.payment_card_expiry_year));
        paymentBinding.setMaxLength(4);
        summaryBinding.setFieldHint(getRoot().getContext().getString(StringResources.payment_card_cvv));
        summaryBinding.maxLength = 4;
        if (vm == null) return;
        CardInputState input = vm.cardViewState.getCardInput();
        CardInputState error = vm.cardViewState.getCardError();
        PaymentFormBinding[] boxes = {actionsBinding, promoBinding, deliveryBinding, paymentBinding};
        for (int box = 0; box < 5; box++) {
            // Observed, so that a new value or error binds again.
            updateLiveDataRegistration(box, field(error, box));
            String value = field(input, box).getValue();
            String fieldError = field(error, box).getValue();
            android.widget.EditText text = box < 4 ? boxes[box].textInput : summaryBinding.editText;
            if (value != null && !value.equals(text.getText().toString())) text.setText(value);
            if (box < 4) boxes[box].inputLayout.setError(fieldError == null || fieldError.isEmpty() ? null : fieldError);
            else summaryBinding.setFieldError(fieldError);
        }
        executeBindingsOn(actionsBinding);
        executeBindingsOn(promoBinding);
        executeBindingsOn(deliveryBinding);
        executeBindingsOn(paymentBinding);
        executeBindingsOn(summaryBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return actionsBinding.hasPendingBindings() || promoBinding.hasPendingBindings() || deliveryBinding.hasPendingBindings()
                || paymentBinding.hasPendingBindings() || summaryBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        actionsBinding.invalidateAll();
        promoBinding.invalidateAll();
        deliveryBinding.invalidateAll();
        paymentBinding.invalidateAll();
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed error field changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << (localFieldId + 2);
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        actionsBinding.setLifecycleOwner(owner);
        promoBinding.setLifecycleOwner(owner);
        deliveryBinding.setLifecycleOwner(owner);
        paymentBinding.setLifecycleOwner(owner);
        summaryBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (55 == variableId) {
            setViewModel((PaymentViewModel2) variable);
            return true;
        }
        return false;
    }
}

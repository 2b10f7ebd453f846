package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.raltevo.android.vhbuildertools.bagaction.DeliveryPdpViewModel;

/**
 * Binding for fragment_delivery_pdp: the rows, texts, check box and button by their binding tags;
 * the view model's title, subtitle, instruction, benefits title and benefits (live data fields 0
 * to 4) are shown in the untracked texts of the first, third and fourth rows.
 */
public class DeliveryPageBinding extends ProductDetailsBindingBase {

    public long mDirtyFlags = -1L;

    private final AppCompatTextView[] texts;

    public DeliveryPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, null));
    }

    private DeliveryPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (AppCompatButton) bindings[16], (ConstraintLayout) bindings[1], null,
                (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], null, null, (LinearLayoutCompat) bindings[8], null,
                (LinearLayoutCompat) bindings[13], (AppCompatCheckBox) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12]);
        texts = new AppCompatTextView[] {(AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15]};
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DeliveryPdpViewModel viewModel) {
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
        DeliveryPdpViewModel model = viewModel;
        LiveData<?>[] values = model == null ? new LiveData<?>[5] : new LiveData<?>[] {model.getTitle(),
                model.getSubtitle(), model.getInstruction(), model.getBenefitsTitle(), model.getBenefits()};
        for (int i = 0; i < values.length; i++) {
            updateLiveDataRegistration(i, values[i]);
            TextViewBindingAdapter.setText(texts[i], values[i] == null ? null : (String) values[i].getValue());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (55 == variableId) {
            setViewModel((DeliveryPdpViewModel) variable);
            return true;
        }
        return false;
    }
}

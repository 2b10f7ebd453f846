/*
 * Abstract data-binding base for a delivery details layout with a button, a checkbox, four rows, a
 * content layout and four text views. A subclass builds it with the views and implements
 * setViewModel for a DeliveryPdpViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.raltevo.android.vhbuildertools.bagaction.DeliveryPdpViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailsBindingBase extends ViewDataBinding{

    /**
     * Assigned in a static block rather than at declaration, so it is not a compile-time constant
     * and is read from this class at run time.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Public and mutable; setViewModel is abstract, so how this field is set and applied depends
     * on the subclass.
     */
    public DeliveryPdpViewModel viewModel;

    public final AppCompatButton button;

    public final LinearLayoutCompat thirdRow;

    public final AppCompatTextView label;

    public final ConstraintLayout contentLayout;

    public final LinearLayoutCompat firstRow;

    public final AppCompatTextView subtitleText;

    public final LinearLayoutCompat secondRow;

    public final AppCompatTextView titleText;

    public final AppCompatTextView description;

    public final LinearLayoutCompat fourthRow;

    public final AppCompatCheckBox checkBox;

    /**
     * Views map to fields by argument position only. The first ConstraintLayout becomes
     * contentLayout, and the four LinearLayoutCompat arguments become firstRow through fourthRow
     * in order. The four AppCompatTextView arguments become titleText, subtitleText, label and
     * description. Many arguments share a type, so a reordered call compiles but wires views to
     * the wrong fields.
     */
    public ProductDetailsBindingBase(Object obj, View view, int i, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat3, NestedScrollView nestedScrollView, LinearLayoutCompat linearLayoutCompat4, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, i);
        this.button = appCompatButton;
        this.contentLayout = constraintLayout;
        this.firstRow = linearLayoutCompat;
        this.secondRow = linearLayoutCompat2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.thirdRow = linearLayoutCompat3;
        this.fourthRow = linearLayoutCompat4;
        this.checkBox = appCompatCheckBox;
        this.label = appCompatTextView3;
        this.description = appCompatTextView4;
    }


    public abstract void setViewModel(DeliveryPdpViewModel bagItemViewModel);
}

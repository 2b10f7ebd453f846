/*
 * Abstract data-binding base for a screen with two buttons, a header, and a recycler list with a
 * divider and texts. The constructor takes every view the layout provides but keeps seven of them
 * in fields. A subclass implements setViewModel for a PaymentViewModel2.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class RecyclerFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    /**
     * Read by the layout's bindings; nothing in this class assigns it.
     */
    public PaymentViewModel2 mViewModel;

    public RecyclerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, ConstraintLayout headerLayout2, RelativeLayout headerLayout3, RelativeLayout headerLayout4, RecyclerView recyclerView, View divider, AppCompatTextView firstText, AppCompatTextView summary, AppCompatTextView title1, AppCompatTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // Of the three header layouts passed, only headerLayout4 becomes headerLayout;
        // headerLayout2, headerLayout3, summary and title1 are not kept.
        this.headerLayout = headerLayout4;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Implemented by the concrete binding; the annotation allows a null argument.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel2 paymentViewModel2);
}

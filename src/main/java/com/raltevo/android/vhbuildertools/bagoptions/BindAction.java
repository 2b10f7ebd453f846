/*
 * Packs the inputs for one of two bottom sheets into a Kotlin Function0, and kind chooses which
 * sheet. Kind 0 wires the delivery-instructions drawer with a page switcher, a vertical
 * instruction list, a back button and the header. Any other kind casts the same fields to the
 * notification sheet's types, passes them to ReleaseNotificationAction and returns that action's
 * result. The type of target, list, extra and context therefore depends on kind, and a mismatch
 * throws ClassCastException when invoke runs.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding;
import com.raltevo.android.vhbuildertools.binding.NotificationBottomSheetBinding;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter;
import com.raltevo.android.vhbuildertools.checkout.CheckoutHolder;
import com.raltevo.android.vhbuildertools.checkoutdelivery.DeliveryInstructionsAdapter;
import com.raltevo.android.vhbuildertools.pdpevents.DeliveryInstructionPageSwitcher;
import com.raltevo.android.vhbuildertools.productlist2.InstructionsBackClickListener;
import androidx.viewbinding.ViewBinding;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public final class BindAction implements Function0 {
    public final int kind;
    public final Object target;
    public final ViewBinding viewHolder;
    public final Context context;
    public final BottomSheetPresenter state;
    public final String text;
    /**
     * Holds an ArrayList of instructions for kind 0 and a String for other kinds. The same split
     * holds for extra (CheckoutHolder or String) and target (NavigationHelper or EmptyHolder).
     */
    public final Serializable list;
    public final Object extra;

    public BindAction(Object target, ViewBinding rootViewProvider, Context context, BottomSheetPresenter bottomSheetPresenter, String text, Serializable list, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewHolder = rootViewProvider;
        this.context = context;
        this.state = bottomSheetPresenter;
        this.text = text;
        this.list = list;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DeliveryInstructionsDrawerBottomSheetBinding deliveryInstructionsDrawerBottomSheetBinding = (DeliveryInstructionsDrawerBottomSheetBinding) this.viewHolder;
                BottomSheetPresenter bottomSheetPresenter = this.state;
                Context context = this.context;
                CheckoutHolder checkoutHolder = (CheckoutHolder) this.extra;
                NavigationHelper navigationHelper = (NavigationHelper) this.target;
                String title = this.text;
                // Built before the dialog check, so it is created even when the sheet is not
                // showing; it is used only as the adapter's page switcher.
                DeliveryInstructionPageSwitcher pageSwitcher = new DeliveryInstructionPageSwitcher(deliveryInstructionsDrawerBottomSheetBinding, bottomSheetPresenter, title, context, checkoutHolder);
                // getClass() throws NullPointerException here if target is null, before any view
                // is changed.
                navigationHelper.getClass();
                // With no dialog attached nothing is bound, but Unit is still returned.
                if (bottomSheetPresenter.getDialog() != null) {
                    RecyclerView recyclerView = deliveryInstructionsDrawerBottomSheetBinding.instructionsList;
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    deliveryInstructionsDrawerBottomSheetBinding.topBinding.buttonBack.setOnClickListener(new InstructionsBackClickListener(navigationHelper, deliveryInstructionsDrawerBottomSheetBinding, title));
                    recyclerView.setAdapter(new DeliveryInstructionsAdapter((ArrayList) this.list, pageSwitcher));
                    // Runs last so that the header shows title and the list is visible, with the
                    // other instruction panels hidden.
                    NavigationHelper.updateViewState(deliveryInstructionsDrawerBottomSheetBinding, title);
                }
                return Unit.INSTANCE;
            default:
                // The notification sheet's binding lives in ReleaseNotificationAction.
                return new ReleaseNotificationAction((EmptyHolder) this.target, (NotificationBottomSheetBinding) this.viewHolder, (FragmentContextWrapper) this.context, this.state, this.text, (String) this.list, (String) this.extra, this.kind).invoke();
        }
    }
}

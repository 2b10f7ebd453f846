package com.raltevo.android.vhbuildertools.bagoptions;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.activityhost.ActivityHost;
import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding;
import com.raltevo.android.vhbuildertools.binding.NotificationBottomSheetBinding;
import com.raltevo.android.vhbuildertools.bottomsheet.BaseBottomSheetPresenter;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter;
import com.raltevo.android.vhbuildertools.callbacks.ActionHandler;
import com.raltevo.android.vhbuildertools.checkout.CheckoutHolder;
import com.raltevo.android.vhbuildertools.checkoutdelivery.DeliveryInstructionsAdapter;
import com.raltevo.android.vhbuildertools.clicklisteners.ViewClickDispatcher;
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog;
import com.raltevo.android.vhbuildertools.pdpevents.PdpActionLambda;
import com.raltevo.android.vhbuildertools.productlist2.DispatchingClickListener;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 for two sheets chosen by kind: 0 binds delivery instructions, and any other value
 * binds the notification sheet. Fields are cast per kind, so wrong types throw ClassCastException.
 */
public final class BindAction implements Function0 {
    public final int kind;
    public final Object target;
    public final RootViewProvider viewHolder;
    public final Context context;
    public final BottomSheetPresenter state;
    public final String text;
    public final Serializable list;
    public final Object extra;

    public BindAction(Object obj, RootViewProvider rootViewProvider, Context context, BottomSheetPresenter bottomSheetPresenter, String str, Serializable serializable, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.viewHolder = rootViewProvider;
        this.context = context;
        this.state = bottomSheetPresenter;
        this.text = str;
        this.list = serializable;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0, viewHolder is the instructions binding, target a NavigationHelper,
                // extra a CheckoutHolder and list an ArrayList.
                DeliveryInstructionsDrawerBottomSheetBinding deliveryInstructionsDrawerBottomSheetBinding = (DeliveryInstructionsDrawerBottomSheetBinding) this.viewHolder;
                BaseBottomSheetPresenter bottomSheetPresenter = this.state;
                Context context = this.context;
                CheckoutHolder checkoutHolder = (CheckoutHolder) this.extra;
                NavigationHelper navigationHelper = (NavigationHelper) this.target;
                String str = this.text;
                PdpActionLambda pdpActionLambda = new PdpActionLambda(navigationHelper, deliveryInstructionsDrawerBottomSheetBinding, bottomSheetPresenter, str, context, checkoutHolder, 3);
                navigationHelper.getClass();
                // Views are bound only while bagEditDialog is set; otherwise this kind returns
                // Unit untouched.
                if (bottomSheetPresenter.bagEditDialog != null) {
                    RecyclerView recyclerView = deliveryInstructionsDrawerBottomSheetBinding.instructionsList;
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    deliveryInstructionsDrawerBottomSheetBinding.topBinding.backButton.setOnClickListener(new DispatchingClickListener(navigationHelper, deliveryInstructionsDrawerBottomSheetBinding, str, 9));
                    recyclerView.setAdapter(new DeliveryInstructionsAdapter((ArrayList) this.list, new ActionHandler(pdpActionLambda, 8)));
                    // Resets the header and shows the instruction list with both sub-pages hidden.
                    NavigationHelper.updateViewState(deliveryInstructionsDrawerBottomSheetBinding, str);
                }
                return Unit.INSTANCE;
            default:
                ((EmptyHolder) this.target).getClass();
                // For other kinds, text, extra and list must be Strings and context a
                // HostActivity. The dialog is read once so the click listener gets the same
                // instance.
                CallbackBottomSheetDialog bagEditDialog = this.state.bagEditDialog;
                if (bagEditDialog != null) {
                    Object obj = this.viewHolder;
                    NotificationBottomSheetBinding notificationBottomSheetBinding = (NotificationBottomSheetBinding) obj;
                    notificationBottomSheetBinding.releaseChangeTitle.setText(this.text);
                    notificationBottomSheetBinding.releaseDesc.setText((String) this.extra);
                    // list supplies the image URL loaded into releaseImage.
                    com.bumptech.glide.a.c((ActivityHost.HostActivity) this.context).m((String) this.list).a(new com.raltevo.android.vhbuildertools.uc.h().l(Integer.MIN_VALUE, Integer.MIN_VALUE)).E(notificationBottomSheetBinding.releaseImage);
                    notificationBottomSheetBinding.releaseButton.setOnClickListener(new ViewClickDispatcher(bagEditDialog, 29));
                }
                return Unit.INSTANCE;
        }
    }
}

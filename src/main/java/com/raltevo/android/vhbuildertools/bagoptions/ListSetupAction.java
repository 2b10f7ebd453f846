package com.raltevo.android.vhbuildertools.bagoptions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.activityhost.ActivityHost;
import com.raltevo.android.vhbuildertools.bag.BagEditState;
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject;
import com.raltevo.android.vhbuildertools.binding.EditBagDrawerBottomSheetBinding;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter;
import com.raltevo.android.vhbuildertools.clicklisteners.ViewClickDispatcher;
import com.raltevo.android.vhbuildertools.credit.DispatchLambda;
import com.raltevo.android.vhbuildertools.editbag.EditBagOptionsAdapter;
import com.raltevo.android.vhbuildertools.resources3.DrawableIds;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred setup of the edit-bag options sheet. Nothing is bound unless the presenter's
 * bagEditDialog is set when invoked.
 */
public final class ListSetupAction implements Function0 {
    public final ListHost host;
    public final EditBagDrawerBottomSheetBinding binding;
    public final ActivityHost.HostActivity context;
    public final BottomSheetPresenter sheetPresenter;
    public final ArrayList items;
    public final LegacyBagPageObject source;
    public final ActivityHost.HostActivity appContext;
    public final BagEditState callback;

    public ListSetupAction(ListHost listHost, EditBagDrawerBottomSheetBinding editBagDrawerBottomSheetBinding, ActivityHost.HostActivity hostActivity, BottomSheetPresenter bottomSheetPresenter, ArrayList arrayList, LegacyBagPageObject legacyBagPageObject, ActivityHost.HostActivity hostActivity2, BagEditState bagEditState) {
        this.host = listHost;
        this.binding = editBagDrawerBottomSheetBinding;
        this.context = hostActivity;
        this.sheetPresenter = bottomSheetPresenter;
        this.items = arrayList;
        this.source = legacyBagPageObject;
        this.appContext = hostActivity2;
        this.callback = bagEditState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditBagDrawerBottomSheetBinding editBagDrawerBottomSheetBinding = this.binding;
        ActivityHost.HostActivity hostActivity = this.appContext;
        LegacyBagPageObject legacyBagPageObject = this.source;
        BagEditState bagEditState = this.callback;
        ListHost listHost = this.host;
        BottomSheetPresenter bottomSheetPresenter = this.sheetPresenter;
        // The handler is built on every call, even when the dialog check below skips binding.
        EditItemOptionHandler editItemOptionHandler = new EditItemOptionHandler(listHost, editBagDrawerBottomSheetBinding, hostActivity, bottomSheetPresenter, legacyBagPageObject, bagEditState);
        // Throws NullPointerException here if host is null.
        listHost.getClass();
        if (bottomSheetPresenter.bagEditDialog != null) {
            ActivityHost.HostActivity hostActivity2 = this.context;
            RecyclerView recyclerView = editBagDrawerBottomSheetBinding.itemsRecyclerView;
            // The layout manager is set before the adapter so the list can lay out its rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity2));
            editBagDrawerBottomSheetBinding.selectedBackImage.setOnClickListener(new ViewClickDispatcher(editBagDrawerBottomSheetBinding, 28));
            // Option clicks go to the handler above. The product image then loads from the image
            // URL, with a not-found drawable on error.
            recyclerView.setAdapter(new EditBagOptionsAdapter(this.items, legacyBagPageObject, new DispatchLambda(editItemOptionHandler, 15)));
            ((com.raltevo.android.vhbuildertools.xb.l) com.bumptech.glide.a.c(hostActivity2).m(legacyBagPageObject.getImageUrl()).a(new com.raltevo.android.vhbuildertools.uc.h().l(Integer.MIN_VALUE, Integer.MIN_VALUE)).h(DrawableIds.ic_error_image_not_found)).E(editBagDrawerBottomSheetBinding.deliveryTopLayout);
        }
        // Always returns Unit, whether or not anything was bound.
        return Unit.INSTANCE;
    }
}

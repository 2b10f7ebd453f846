/*
 * When invoked, sets up the edit-bag bottom sheet for one bag item. It always builds an
 * EditItemOptionHandler first. Only if the presenter has a dialog does it give the items list a
 * vertical layout, wire the back image to an EditSheetBackAction, attach an EditBagOptionsAdapter
 * over the options, item and handler, and load the item image with Glide.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raltevo.android.vhbuildertools.bag.BagEditState;
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject;
import com.raltevo.android.vhbuildertools.binding.EditBagDrawerBottomSheetBinding;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter;
import com.raltevo.android.vhbuildertools.editbag.EditBagOptionsAdapter;
import com.raltevo.android.vhbuildertools.resources3.DrawableIds;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public final class ListSetupAction implements Function0<Unit> {
    public final ListHost host;
    public final EditBagDrawerBottomSheetBinding binding;
    /**
     * Used for the layout manager and the Glide request; appContext goes to the option handler
     * instead.
     */
    public final FragmentContextWrapper context;
    public final BottomSheetPresenter sheetPresenter;
    public final ArrayList items;
    public final LegacyBagPageObject source;
    public final FragmentContextWrapper appContext;
    public final BagEditState callback;

    public ListSetupAction(ListHost listHost, EditBagDrawerBottomSheetBinding editBagDrawerBottomSheetBinding, FragmentContextWrapper hostActivity, BottomSheetPresenter bottomSheetPresenter, ArrayList arrayList, LegacyBagPageObject legacyBagPageObject, FragmentContextWrapper hostActivity2, BagEditState bagEditState) {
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
    public final Unit invoke() {
        EditBagDrawerBottomSheetBinding editBagDrawerBottomSheetBinding = this.binding;
        FragmentContextWrapper hostActivity = this.appContext;
        LegacyBagPageObject legacyBagPageObject = this.source;
        BagEditState bagEditState = this.callback;
        ListHost listHost = this.host;
        BottomSheetPresenter bottomSheetPresenter = this.sheetPresenter;
        // Built before the dialog check, so it is created even when nothing is bound.
        EditItemOptionHandler editItemOptionHandler = new EditItemOptionHandler(listHost, editBagDrawerBottomSheetBinding, hostActivity, bottomSheetPresenter, legacyBagPageObject, bagEditState);
        // getClass() throws NullPointerException if host is null.
        listHost.getClass();
        if (bottomSheetPresenter.getDialog() != null) {
            FragmentContextWrapper hostActivity2 = this.context;
            RecyclerView recyclerView = editBagDrawerBottomSheetBinding.itemsRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity2));
            EditSheetBackAction backAction = new EditSheetBackAction(editBagDrawerBottomSheetBinding, bottomSheetPresenter);
            // The lambda captures one EditSheetBackAction tied to this binding and presenter, and
            // invokes it on each tap of the back image.
            editBagDrawerBottomSheetBinding.selectedBackImage.setOnClickListener(v -> backAction.invoke());
            recyclerView.setAdapter(new EditBagOptionsAdapter(this.items, legacyBagPageObject, editItemOptionHandler));
            // Integer.MIN_VALUE in both override arguments is Glide's original-size value, so the
            // image is requested at its original size; a failed load shows the error drawable.
            Glide.with(hostActivity2).load(legacyBagPageObject.getImageUrl()).apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE)).error(DrawableIds.ic_error_image_not_found).into(editBagDrawerBottomSheetBinding.itemImage);
        }
        return Unit.INSTANCE;
    }
}

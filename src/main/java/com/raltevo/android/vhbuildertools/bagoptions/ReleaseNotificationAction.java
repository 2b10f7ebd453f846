package com.raltevo.android.vhbuildertools.bagoptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raltevo.android.vhbuildertools.binding.NotificationBottomSheetBinding;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter;
import com.raltevo.android.vhbuildertools.clicklisteners.DismissSheetClickListener;
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fills the release-notification sheet: title,
 * description and image of the release; its button dismisses the sheet. Nothing is bound unless
 * the presenter's dialog is set. kind keeps BindAction's argument form and is not read.
 */
public final class ReleaseNotificationAction implements Function0<Unit> {
    public final EmptyHolder target;
    public final NotificationBottomSheetBinding viewHolder;
    public final FragmentContextWrapper context;
    public final BottomSheetPresenter state;
    public final String text;
    public final String list;
    public final String extra;
    public final int kind;

    public ReleaseNotificationAction(EmptyHolder target, NotificationBottomSheetBinding viewHolder, FragmentContextWrapper context, BottomSheetPresenter state, String text, String list, String extra, int kind) {
        this.target = target;
        this.viewHolder = viewHolder;
        this.context = context;
        this.state = state;
        this.text = text;
        this.list = list;
        this.extra = extra;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.target.getClass();
        // text, extra and list are the release's title, description and image URL. The dialog is
        // read once so the click listener gets the same instance.
        CallbackBottomSheetDialog bagEditDialog = this.state.getDialog();
        if (bagEditDialog != null) {
            NotificationBottomSheetBinding notificationBottomSheetBinding = this.viewHolder;
            notificationBottomSheetBinding.tvReleaseChangeTitle.setText(this.text);
            notificationBottomSheetBinding.tvReleaseDesc.setText(this.extra);
            // list supplies the image URL loaded into the release image.
            Glide.with(this.context).load(this.list).apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(notificationBottomSheetBinding.imgvReleaseImage);
            notificationBottomSheetBinding.btnRelease.setOnClickListener(new DismissSheetClickListener(bagEditDialog));
        }
        return Unit.INSTANCE;
    }
}

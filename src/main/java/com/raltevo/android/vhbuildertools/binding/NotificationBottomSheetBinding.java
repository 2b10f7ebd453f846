/*
 * Builds a typed holder for the home-page notification bottom sheet layout. The static inflate
 * inflates that layout without a parent, then looks up each required child by resource id in a
 * fixed order. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id. The private constructor runs only when every lookup
 * succeeds, so every field is non-null, and getRoot hands back the top-level ConstraintLayout.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class NotificationBottomSheetBinding implements RootViewProvider {

    /**
     * The inflated layout's top-level view, cast to ConstraintLayout in inflate and returned by
     * getRoot.
     */
    public final ConstraintLayout rootView;

    public final AppCompatButton btnRelease;

    public final AppCompatImageView imgvReleaseImage;

    public final View scrollHandle;

    public final AppCompatTextView tvReleaseChangeTitle;

    public final AppCompatTextView tvReleaseDesc;

    private NotificationBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View scrollHandle, @NonNull AppCompatButton btnRelease, @NonNull ConstraintLayout clBottomSheetTop, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imgvReleaseImage, @NonNull LoadingView lvBottomSheetLoading, @NonNull AppCompatTextView tvReleaseChangeTitle, @NonNull AppCompatTextView tvReleaseDesc) {
        this.rootView = rootView;
        this.scrollHandle = scrollHandle;
        this.btnRelease = btnRelease;
        this.imgvReleaseImage = imgvReleaseImage;
        this.tvReleaseChangeTitle = tvReleaseChangeTitle;
        this.tvReleaseDesc = tvReleaseDesc;
    }

    public static NotificationBottomSheetBinding inflate(LayoutInflater inflater) {
        int id;
        // A null parent with attachToRoot false returns the root detached, so the caller must add
        // getRoot to a container itself.
        View inflate = inflater.inflate(LayoutIds.item_homepage_notification_bottomsheet, null, false);
        // id2 is set to each id just before its lookup, so when a lookup fails it still holds that
        // view's id for the error message.
        int id2 = ResourceIds.bottomsheet_scroll_handle;
        View scrollHandle = ViewBindings.findChildViewById(inflate, id2);
        if (scrollHandle != null) {
            id2 = ResourceIds.btn_release;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, id2);
            if (appCompatButton != null) {
                id2 = ResourceIds.cl_bottomsheet_top;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id2);
                if (constraintLayout != null) {
                    // The root is cast, not looked up, because findChildViewById searches only
                    // below the root; a root of another class would throw ClassCastException here.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                    id2 = ResourceIds.imgv_release_image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id2);
                    if (appCompatImageView != null) {
                        id2 = ResourceIds.lv_bottom_sheet_loading;
                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, id2);
                        if (loadingView != null) {
                            id2 = ResourceIds.tv_release_change_title;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id2);
                            if (appCompatTextView != null) {
                                id2 = ResourceIds.tv_release_desc;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id2);
                                if (appCompatTextView2 != null) {
                                    // The same root is passed twice, as rootView and as
                                    // rootLayout.
                                    return new NotificationBottomSheetBinding(constraintLayout2, scrollHandle, appCompatButton, constraintLayout, constraintLayout2, appCompatImageView, loadingView, appCompatTextView, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        id = id2;
        // Resources.getResourceName gives the full package:type/name form, so a missing
        // btn_release, for example, is reported by its resource name rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

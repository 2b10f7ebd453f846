/*
 * Inflates the suggested-update bottom sheet detached, then requires a download button, an
 * included header and a message view, checked in that order. The included header is bound through
 * ZaldenexHeaderBinding.bind and kept as the nested titleLayout binding. Any missing view stops
 * the chain, and the shared id variable lets the exception name the first one not found.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class BottomsheetSuggestedUpdateBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatTextView downloadButton;
    public final ZaldenexHeaderBinding titleLayout;

    /**
     * messageView is required and passed in, but only the root, the button and the header binding
     * are kept in fields.
     */
    private BottomsheetSuggestedUpdateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView downloadButton,
            @NonNull ZaldenexHeaderBinding titleLayout,
            @NonNull AppCompatTextView messageView
    ) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static BottomsheetSuggestedUpdateBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        View rootView = inflater.inflate(
                LayoutIds.bottomsheet_suggested_update,
                null,
                false
        );

        // id tracks the latest lookup. An exception thrown inside ZaldenexHeaderBinding.bind
        // propagates as is and never reaches the shared throw below.
        int id = ResourceIds.btn_download_update;
        AppCompatTextView downloadButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (downloadButton != null) {
            id = ResourceIds.layout_suggested_update_title;
            View titleIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (titleIncludeView != null) {
                // bind may throw on its own if the include lacks views that ZaldenexHeaderBinding
                // requires.
                ZaldenexHeaderBinding titleLayout = ZaldenexHeaderBinding.bind(titleIncludeView);
                // The message view is looked up only after the header bound successfully. If both
                // the header and the message are missing, the reported id is the header's.
                id = ResourceIds.tv_suggested_update_message;
                AppCompatTextView messageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (messageView != null) {
                    return new BottomsheetSuggestedUpdateBinding(
                            (ConstraintLayout) rootView,
                            downloadButton,
                            titleLayout,
                            messageView
                    );
                }
            }
        }

        // For example, with the button present but the include missing, id equals
        // layout_suggested_update_title and the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: " + resourceName
        );
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}

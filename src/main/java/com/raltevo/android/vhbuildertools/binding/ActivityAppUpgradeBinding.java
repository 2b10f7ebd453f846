/*
 * Inflates the app upgrade screen layout without attaching it anywhere, then looks up its message
 * and download text views and wraps them with the root in an immutable holder. inflate checks the
 * two children in order and keeps the id of the latest lookup in one variable. If either child is
 * absent, the exception names that id's resource.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppUpgradeBinding implements RootViewProvider {
    public final RelativeLayout rootView;
    public final AppCompatTextView appUpgradeMessage;
    public final AppCompatTextView downloadUpdate;

    private ActivityAppUpgradeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView appUpgradeMessage,
            @NonNull AppCompatTextView downloadUpdate
    ) {
        this.rootView = rootView;
        this.appUpgradeMessage = appUpgradeMessage;
        this.downloadUpdate = downloadUpdate;
    }

    @NonNull
    public static ActivityAppUpgradeBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // A null parent with attachToRoot false means no parent layout params are applied, so the
        // caller must add rootView to a window or container itself.
        View rootView = inflater.inflate(
                LayoutIds.activity_app_upgrade,
                null,
                false
        );

        // id is overwritten before each lookup so that, on failure, it still holds the id that
        // returned null.
        int id = ResourceIds.appUpgradeMessageTV;
        AppCompatTextView appUpgradeMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (appUpgradeMessage != null) {
            id = ResourceIds.downloadUpdateTV;
            AppCompatTextView downloadUpdate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadUpdate != null) {
                // The cast assumes the layout's root element is a RelativeLayout; any other root
                // type fails here with ClassCastException.
                return new ActivityAppUpgradeBinding(
                        (RelativeLayout) rootView,
                        appUpgradeMessage,
                        downloadUpdate
                );
            }
        }

        // Reached only when a lookup returned null. For example, if the message view exists but
        // downloadUpdateTV does not, id was last set to downloadUpdateTV and the message names
        // that resource.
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

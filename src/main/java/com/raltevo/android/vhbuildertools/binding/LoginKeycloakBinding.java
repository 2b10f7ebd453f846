/*
 * Inflates the login loading screen without a parent and requires a ProgressBar and a title text
 * view in it. It keeps the ConstraintLayout root and the title so callers can change the loading
 * text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class LoginKeycloakBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleLoading;

    private LoginKeycloakBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBar loadingViewSpinner,
            @NonNull AppCompatTextView titleLoading) {
        this.rootLayout = rootLayout;
        this.titleLoading = titleLoading;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginKeycloakBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from a
        // container, and the caller attaches the returned root itself.
        View root = inflater.inflate(LayoutIds.activity_login_keycloak, null, false);
        // Lookups run spinner first, then title; id holds whichever lookup failed, so the
        // exception names the first missing view.
        int id = ResourceIds.loadingViewSpinner;
        ProgressBar loadingViewSpinner = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (loadingViewSpinner != null) {
            id = ResourceIds.titleLoading;
            AppCompatTextView titleLoading = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (titleLoading != null) {
                // The spinner is only checked for presence; the constructor does not keep it.
                return new LoginKeycloakBinding((ConstraintLayout) root, loadingViewSpinner, titleLoading);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

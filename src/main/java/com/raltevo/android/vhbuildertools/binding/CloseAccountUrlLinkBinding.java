/*
 * Gives typed access to a layout whose root is a single AppCompatTextView, built only through
 * inflate.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public final class CloseAccountUrlLinkBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView urlLink;

    private CloseAccountUrlLinkBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView urlLink) {
        this.rootView = rootView;
        this.urlLink = urlLink;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CloseAccountUrlLinkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false lets it shape the layout params while leaving
        // the caller to add the view.
        View root = inflater.inflate(LayoutIds.item_close_account_url_link, parent, false);

        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // urlLink and rootView end up as the same view; the cast throws ClassCastException if the
        // layout's root is another type.
        AppCompatTextView urlLink = (AppCompatTextView) root;
        return new CloseAccountUrlLinkBinding((AppCompatTextView) root, urlLink);
    }
}

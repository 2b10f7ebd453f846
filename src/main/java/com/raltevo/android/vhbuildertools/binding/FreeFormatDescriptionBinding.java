/*
 * Gives typed access to a layout made of a single AppCompatTextView, which serves as both the root
 * and the description text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public final class FreeFormatDescriptionBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView descriptionText;

    private FreeFormatDescriptionBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeFormatDescriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params, but attachToRoot is false, so the caller must add the
        // returned root to a parent itself.
        View root = inflater.inflate(LayoutIds.item_free_format_description, parent, false);

        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException if the inflated root is not an AppCompatTextView.
        AppCompatTextView descriptionText = (AppCompatTextView) root;

        return new FreeFormatDescriptionBinding((AppCompatTextView) root, descriptionText);
    }
}

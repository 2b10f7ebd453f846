/*
 * Inflates the free-format title item, whose root is itself the title text view, and wraps it so
 * that rootView and titleText refer to the same object.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class FreeFormatTitleBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView titleText;

    private FreeFormatTitleBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FreeFormatTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.item_free_format_title, parent, false);
        // A null root fails at once with "rootView" as the message; a root that is not an
        // AppCompatTextView fails on the cast below with ClassCastException.
        if (root == null) throw new NullPointerException("rootView");
        AppCompatTextView titleText = (AppCompatTextView) root;
        return new FreeFormatTitleBinding(titleText, titleText);
    }
}

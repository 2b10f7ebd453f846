/*
 * Inflates a layout whose root is itself a text view and wraps it, with no child lookups.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ParentPageCellBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    private ParentPageCellBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    /**
     * The inflated root is cast straight to AppCompatTextView, so the layout's top element must be
     * that type. A null result throws with the message "rootView".
     */
    public static ParentPageCellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(LayoutIds.parent_page_cell, parent, false);
        if (rootView != null) {
            return new ParentPageCellBinding((AppCompatTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

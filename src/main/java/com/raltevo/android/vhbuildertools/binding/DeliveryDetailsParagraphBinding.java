/*
 * Inflates the delivery details paragraph layout without attaching it, where the top element is
 * itself a text view. That one view is stored in both rootText and text, and getRoot returns it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;

public final class DeliveryDetailsParagraphBinding implements RootViewProvider {
    public final AppCompatTextView rootText;
    public final AppCompatTextView text;
    private DeliveryDetailsParagraphBinding(@NonNull AppCompatTextView rootText, @NonNull AppCompatTextView text) {
        this.rootText = rootText;
        this.text = text;
    }
    public static DeliveryDetailsParagraphBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(LayoutIds.item_delivery_details_paragraph, parent, false);

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is done. Both casts apply to the inflated root and fail with a
        // ClassCastException if it is not an AppCompatTextView.
        AppCompatTextView rootText = (AppCompatTextView) rootView;
        AppCompatTextView text = (AppCompatTextView) rootView;

        return new DeliveryDetailsParagraphBinding(rootText, text);
    }
    @Override
    public final View getRoot() {
        return rootText;
    }
}

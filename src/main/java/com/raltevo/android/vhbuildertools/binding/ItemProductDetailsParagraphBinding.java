/*
 * View binding for a paragraph item layout made of one AppCompatTextView, inflated without
 * attaching and returned with that view as both root and text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemProductDetailsParagraphBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text;

    private ItemProductDetailsParagraphBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.text = appCompatTextView2;
    }

    @NonNull
    public static ItemProductDetailsParagraphBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // The parent may be null; with attachToRoot false it only informs layout parameters and
        // the returned view is not yet added to any parent.
        View inflate = layoutInflater.inflate(LayoutIds.item_product_details_paragraph, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate;
        // One view fills both fields, so rootView and text are the same object.
        return new ItemProductDetailsParagraphBinding(appCompatTextView, appCompatTextView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

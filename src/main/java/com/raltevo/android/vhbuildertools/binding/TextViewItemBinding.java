/*
 * Wraps an existing view whose root is an AppCompatTextView, using it as both root and text view;
 * nothing is inflated.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewItemBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView textView;

    private TextViewItemBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static TextViewItemBinding bind(View rootView) {
        // A null view fails here with the message rootView, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than AppCompatTextView throws ClassCastException.
        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new TextViewItemBinding(textView, textView);
    }

}

/*
 * Binding for a layout whose root is itself a text view. bind casts the given view, throwing
 * ClassCastException if it is not an AppCompatTextView, and getRoot returns that same view.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextOnlyBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView textView;

    private TextOnlyBinding(@NonNull AppCompatTextView root) {
        this.textView = root;
    }

    public static TextOnlyBinding bind(View rootView) {
        return new TextOnlyBinding((AppCompatTextView) rootView);
    }

    @Override
    public final View getRoot() {
        return this.textView;
    }
}

/*
 * Abstract data binding around one text view. Subclasses implement bindText to show a string, a
 * public text field sits alongside it, and DEFAULT_FLAG is a constant set to zero.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class BagBannerBinding extends androidx.databinding.ViewDataBinding {
    public BagBannerBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.textView = appCompatTextView;
    }

    public abstract void bindText(String str);

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String text;

    public final AppCompatTextView textView;
}

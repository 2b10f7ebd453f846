/*
 * Abstract data-binding base that holds a layout's button and its two text views as public final
 * fields. A concrete subclass supplies the views and its observed local field count to the
 * ViewDataBinding constructor.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ButtonWithTwoTextsBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;

    public final AppCompatButton button;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public ButtonWithTwoTextsBinding(Object bindingComponent, View rootView, int localFieldCount, AppCompatButton button, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(bindingComponent, rootView, localFieldCount);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

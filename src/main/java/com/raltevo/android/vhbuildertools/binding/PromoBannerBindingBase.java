/*
 * Abstract data-binding base for a banner with a button and two text views. It keeps final
 * references to those views and mutable public label strings, and leaves the three text setters to
 * the concrete binding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class PromoBannerBindingBase extends ViewDataBinding {
    public final AppCompatButton button;
    public String buttonLabel;
    public final AppCompatTextView subtitleView;
    public String subtitleLabel;
    public final AppCompatTextView titleView;
    public String titleLabel;

    /**
     * The views arrive in the order button, title, subtitle, and subclasses must pass them in that
     * order.
     */
    public PromoBannerBindingBase(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.button = appCompatButton;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    public abstract void setButtonText(String str);

    public abstract void setSubtitleText(String str);

    public abstract void setTitleText(String str);
}

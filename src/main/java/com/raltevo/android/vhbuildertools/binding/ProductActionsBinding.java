/*
 * Declares a data-binding class for product action controls: cancel and save buttons, an included
 * ToggleBinding panel, a subtitle and two image buttons. It also holds four boxed variables whose
 * abstract setters subclasses implement.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ProductActionsBinding
extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton saveButton;
    public final ToggleBinding sharePanel;
    public final TextView subtitleText;
    /** The back and close buttons of the layout (iv_amount_back_button, iv_amount_close_button); null where the layout has none. */
    public final ImageView backButton;
    public final ImageView closeButton;
    /**
     * These boxed types can hold null, unlike boolean or int.
     */
    public Boolean selected;
    public Integer count;
    public Boolean visible;
    public String title;

    /**
     * The LinearLayout and the first TextView are dropped, and subtitleText takes the second
     * TextView. The back and close buttons are not passed in; they are looked up under root at
     * construction, so they reflect root's view tree at that moment.
     */
    public ProductActionsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ToggleBinding sharePanelBinding, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = appCompatButton;
        this.saveButton = appCompatButton2;
        this.sharePanel = sharePanelBinding;
        this.subtitleText = textView2;
        this.backButton = androidx.viewbinding.ViewBindings.findChildViewById(root, uk.co.ralvavio.nbrownapp.R.id.iv_amount_back_button);
        this.closeButton = androidx.viewbinding.ViewBindings.findChildViewById(root, uk.co.ralvavio.nbrownapp.R.id.iv_amount_close_button);
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setCount(Integer count);

    public abstract void setVisible(Boolean visible);

    public abstract void setTitle(String title);
}

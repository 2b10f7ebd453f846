/*
 * Abstract data-binding base exposing two buttons plus a title and a message text view, all
 * supplied by the subclass constructor.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    /**
     * Because the value is assigned in a static block rather than at the declaration, NO_STATE is
     * not a compile-time constant and is read at run time, not inlined into callers.
     */
    public static final int NO_STATE;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;

    static {
        NO_STATE = 0;
    }

    /**
     * bindingComponent, rootView and localFieldCount go straight to ViewDataBinding, and the four
     * views are stored as given.
     */
    public ButtonPairBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            AppCompatTextView titleText,
            AppCompatTextView messageText
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}

/*
 * Abstract data-binding base that exposes an info box view and three constraint layouts from one
 * layout to the code that drives them.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class CloseableInfoBoxBinding extends androidx.databinding.ViewDataBinding {
    public final CloseableInfoBoxView infoBox;
    public final ConstraintLayout layoutPrimary;
    public final ConstraintLayout layoutSecondary;
    public final ConstraintLayout layoutTertiary;

    /**
     * Passes the binding component, root and count of observed fields to ViewDataBinding, which
     * sets up its observer slots, then stores the info box and the three layouts in their final
     * fields.
     */
    public CloseableInfoBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutPrimary, ConstraintLayout layoutSecondary, ConstraintLayout layoutTertiary, ConstraintLayout layoutFour, CloseableInfoBoxView infoBox, AppCompatTextView titleText, AppCompatTextView messageTextPrimary, AppCompatTextView messageTextSecondary, AppCompatTextView messagePrimary, AppCompatTextView messageSecondary, AppCompatTextView messageTertiary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPrimary = layoutPrimary;
        this.layoutSecondary = layoutSecondary;
        this.layoutTertiary = layoutTertiary;
        this.infoBox = infoBox;
    }
}

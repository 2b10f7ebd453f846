/*
 * Abstract data-binding base for a form layout. It keeps final references to two buttons, two
 * linear layouts, a content ConstraintLayout, a nested ContainerBinding and title and subtitle
 * text views. It also has public Boolean and String fields for the layout's variables. A concrete
 * subclass receives the views from the binding framework through this constructor and implements
 * the setters, which store the variable values. The Boolean fields are boxed, so each can be null
 * until its setter runs.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AddressFormBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final ConstraintLayout contentLayout;
    public final ContainerBinding containerBinding;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Boxed rather than primitive, so each flag starts as null; how null is treated is left to the
     * subclass's binding code.
     */
    public Boolean showFirstButton;
    public Boolean showSecondButton;
    public Boolean showContainer;
    public String title;
    public Boolean showTitle;
    public Boolean showMessage;
    public String message;

    public AddressFormBindingBase(Object bindingComponent, View view,
                                  int localFieldCount, AppCompatButton firstButton,
                                  AppCompatButton secondButton, LinearLayout firstLayout,
                                  LinearLayout secondLayout, ConstraintLayout contentLayout,
                                  ContainerBinding containerBinding,
                                  AppCompatTextView titleText,
                                  AppCompatTextView subTitleText) {
        super(bindingComponent, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.contentLayout = contentLayout;
        this.containerBinding = containerBinding;
        this.titleText = titleText;
        this.subtitleText = subTitleText;
    }

    public abstract void setShowFirstButton(Boolean showFirstButton);

    public abstract void setShowSecondButton(Boolean showSecondButton);

    public abstract void setShowContainer(Boolean showContainer);

    public abstract void setTitle(String title);

    public abstract void setShowTitle(Boolean showTitle);

    public abstract void setShowMessage(Boolean showMessage);

    public abstract void setMessage(String subHeading);
}

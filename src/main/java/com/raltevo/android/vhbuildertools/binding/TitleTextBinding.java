/*
 * Abstract data-binding base for a message block that keeps its container and message text view as
 * fields and holds a nullable title string, with setTitle left to subclasses.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitleTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    @Nullable
    public String title;

    /**
     * The int is passed straight to ViewDataBinding; only the two views are stored.
     */
    public TitleTextBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.messageText = appCompatTextView;
    }

    public abstract void setTitle(String str);
}

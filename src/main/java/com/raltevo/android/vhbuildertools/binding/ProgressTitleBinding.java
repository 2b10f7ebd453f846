/*
 * Abstract data-binding base for a title row that keeps its RelativeLayout and text view as
 * fields; the constructor accepts a ProgressBar argument but does not store it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ProgressTitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int STATE_NONE = 0;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The int is passed straight to ViewDataBinding along with the object and the root view.
     */
    public ProgressTitleBinding(Object obj, View view, int i, ProgressBar progressBar, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.titleLayout = relativeLayout;
        this.titleText = appCompatTextView;
    }
}

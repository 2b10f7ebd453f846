/*
 * Abstract data binding for a toggle row made of a container and a label, carrying a nullable
 * checked state that subclasses apply through setChecked.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class FilterToggleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat container;

    /**
     * A boxed Boolean, so it can be null as well as true or false; this class never assigns it.
     */
    public Boolean checked;

    @NonNull
    public final AppCompatTextView labelView;

    public FilterToggleBinding(
            Object bindingComponent,
            View view,
            int fieldCount,
            LinearLayoutCompat container,
            AppCompatTextView labelView,
            AppCompatTextView extraTextView
    ) {
        super(bindingComponent, view, fieldCount);

        this.container = container;
        this.labelView = labelView;
    }

    public abstract void setChecked(Boolean checked);
}

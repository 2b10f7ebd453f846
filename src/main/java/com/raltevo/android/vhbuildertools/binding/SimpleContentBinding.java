/*
 * Abstract data binding that keeps the ConstraintLayout container of a simple content layout. A
 * concrete subclass resolves the views and passes them in along with the base-class arguments.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleContentBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public SimpleContentBinding(Object bindingComponent,
                                View view,
                                int localFieldCount,
                                ConstraintLayout container,
                                AppCompatTextView contentText) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
    }
}

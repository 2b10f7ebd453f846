/*
 * Abstract data-binding base whose constructor hands the binding component, root and local field
 * count straight to ViewDataBinding; subclasses supply all binding behaviour.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {

    public GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Guideline halfway) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

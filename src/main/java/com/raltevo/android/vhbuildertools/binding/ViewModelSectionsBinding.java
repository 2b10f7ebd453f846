/*
 * Abstract data-binding base that composes four nested bindings into header, content, footer and
 * summary sections and leaves setViewModel for PaymentViewModel2 to subclasses.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class ViewModelSectionsBinding extends ViewDataBinding {
    /**
     * Each section field holds another binding object rather than a view, so its views are reached
     * through that binding.
     */
    public final InfoBoxBinding2 header;

    public final TitleBindingBase content;
    public final InfoBoxBinding footer;
    public final RecyclerFragmentBinding summary;

    /**
     * Mutable, unlike the section fields, so it can change after construction.
     */
    public PaymentViewModel2 viewModel;

    public ViewModelSectionsBinding(Object bindingComponent, View rootView, int localFieldCount,
            InfoBoxBinding2 header, TitleBindingBase content, InfoBoxBinding footer,
            RecyclerFragmentBinding summary) {
        super(bindingComponent, rootView, localFieldCount);
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.summary = summary;
    }

    public abstract void setViewModel(PaymentViewModel2 viewModel);
}

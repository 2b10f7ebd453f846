/*
 * Abstract data-binding base for a delivery list screen. It holds an action button, a button
 * container, a progress container, a recycler view and an empty-state text, plus a
 * DeliveryViewModel variable.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;

public abstract class ViewModelListBinding extends androidx.databinding.ViewDataBinding  {
    public final AppCompatButton actionButton;
    public final LinearLayoutCompat buttonContainer;
    public final LinearLayout progressContainer;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;
    /**
     * Not set by the constructor, so it is null until a subclass assigns it.
     */
    public DeliveryViewModel viewModel;
    
    public ViewModelListBinding(final Object bindingComponent, final View root, final int n, final AppCompatButton actionButton, final LinearLayoutCompat buttonContainer, final LinearLayout progressContainer, final RecyclerView recyclerView, final AppCompatTextView emptyText) {
        // n is the number of observable fields the base class tracks.
        super(bindingComponent, root, n);
        this.actionButton = actionButton;
        this.buttonContainer = buttonContainer;
        this.progressContainer = progressContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
    
    public abstract void setViewModel(final DeliveryViewModel viewModel);
}

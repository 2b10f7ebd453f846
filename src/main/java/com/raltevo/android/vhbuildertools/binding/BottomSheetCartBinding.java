/*
 * Declares the views of a data-bound cart sheet, such as an action button, title and subtitle
 * texts, a list with its empty and footer texts, and a progress bar, plus the loyalty view model.
 * A concrete subclass supplies setViewModel and the binding logic.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyViewModel;

public abstract class BottomSheetCartBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout container;
    public final ProgressBar detailsProgressBar;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView footerText;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    /**
     * Left non-final so the subclass's setViewModel can replace it.
     */
    public LoyaltyViewModel viewModel;

    /**
     * Arguments follow the layout's order, not the field order. The two texts come right after the
     * button, the ConstraintLayout argument fills container, and the list, empty text, footer text
     * and progress bar come last. Callers must pass them in this order, because several share a
     * type and a swap would still compile.
     */
    public BottomSheetCartBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView emptyText, AppCompatTextView footerText, ProgressBar detailsProgressBar) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = constraintLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.detailsProgressBar = detailsProgressBar;
    }

    public abstract void setViewModel(LoyaltyViewModel loyaltyViewModel);
}

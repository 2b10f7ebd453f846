package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyViewModel;

/**
 * Base for the loyalty card binding: the join button, the sign-in and brand texts and the loyalty
 * list, bound to a LoyaltyViewModel.
 */
public abstract class BaseLoyaltyCardBinding extends ViewDataBinding {
    public final AppCompatButton joinLoyaltyButton;
    public final AppCompatTextView loyaltyInfoText;
    public final AppCompatTextView differentBrandSubtitle;
    public final LinearLayoutCompat containerLeftSide;
    public final ConstraintLayout loyaltyContainer;
    public final RecyclerView loyaltyRecycler;
    public final AppCompatTextView differentBrandText;
    public final AppCompatTextView notSignedInText;
    public LoyaltyViewModel viewModel;

    public BaseLoyaltyCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton joinLoyaltyButton, AppCompatTextView loyaltyInfoText, AppCompatTextView differentBrandSubtitle, LinearLayoutCompat containerLeftSide, ConstraintLayout loyaltyContainer, RecyclerView loyaltyRecycler, AppCompatTextView differentBrandText, AppCompatTextView notSignedInText) {
        super(bindingComponent, root, localFieldCount);
        this.joinLoyaltyButton = joinLoyaltyButton;
        this.loyaltyInfoText = loyaltyInfoText;
        this.differentBrandSubtitle = differentBrandSubtitle;
        this.containerLeftSide = containerLeftSide;
        this.loyaltyContainer = loyaltyContainer;
        this.loyaltyRecycler = loyaltyRecycler;
        this.differentBrandText = differentBrandText;
        this.notSignedInText = notSignedInText;
    }

    public abstract void setViewModel(LoyaltyViewModel viewModel);
}

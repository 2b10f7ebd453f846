package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyViewModel;

import uk.co.ralvavio.nbrownapp.R;

/**
 * The loyalty screen's binding as a BottomSheetCartBinding (the loyalty fragment holds it as one),
 * with the sign-in state names for the same views.
 */
public abstract class BaseLoyaltyCardBinding extends BottomSheetCartBinding {
    public final AppCompatButton joinLoyaltyButton;
    public final AppCompatTextView differentBrandText;
    public final AppCompatTextView differentBrandSubtitle;
    public final AppCompatTextView loyaltyInfoText;
    public final AppCompatTextView notSignedInText;

    public BaseLoyaltyCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton joinLoyaltyButton, AppCompatTextView differentBrandText, AppCompatTextView differentBrandSubtitle, LinearLayoutCompat containerLeftSide, ConstraintLayout container, RecyclerView recyclerView, AppCompatTextView loyaltyInfoText, AppCompatTextView notSignedInText) {
        super(bindingComponent, root, localFieldCount, joinLoyaltyButton, differentBrandText, differentBrandSubtitle, containerLeftSide, container, recyclerView, loyaltyInfoText, notSignedInText, (ProgressBar) root.findViewById(R.id.detailsProgressBar));
        this.joinLoyaltyButton = joinLoyaltyButton;
        this.differentBrandText = differentBrandText;
        this.differentBrandSubtitle = differentBrandSubtitle;
        this.loyaltyInfoText = loyaltyInfoText;
        this.notSignedInText = notSignedInText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((LoyaltyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

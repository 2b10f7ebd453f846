/*
 * Deferred action that uses the boolean $isGift in one of three ways, chosen by kind. Kind 0
 * navigates to the main screen when the flag is true, kind 1 passes the flag to an ItemActions
 * toggle, and any other kind passes its negation to a callback. Every branch returns Unit.
 */
package com.raltevo.android.vhbuildertools.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.raltevo.android.vhbuildertools.navigation3.ItemActions;
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator;
import com.raltevo.android.vhbuildertools.callbacks.NavigationController;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

public final class FlagAction implements Function0 {
    public final int kind;
    /**
     * Its type depends on kind: CreditPaymentFragment, ItemActions, or Function1.
     */
    public final Object $cardDetailsDataSetObserver;
    public final boolean $isGift;

    public FlagAction(int i, boolean z, Object obj) {
        this.kind = i;
        this.$cardDetailsDataSetObserver = obj;
        this.$isGift = z;
    }

    /**
     * Shortcut for kind 0, with a CreditPaymentFragment as the held object.
     */
    public FlagAction(CreditPaymentFragment checkoutFragment, boolean z) {
        this.kind = 0;
        this.$isGift = z;
        this.$cardDetailsDataSetObserver = checkoutFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppNavigator navigator;
                boolean z = this.$isGift;
                int i = CreditPaymentFragment.DEFAULT_FLAG;
                // When false, nothing happens. When true, navigation also needs a BaseActivity
                // with a navigator, otherwise it is skipped.
                if (z) {
                    CreditPaymentFragment this$0 = (CreditPaymentFragment) this.$cardDetailsDataSetObserver;
                    BaseActivity activity = this$0.getBaseActivity();
                    if (!(activity == null || (navigator = activity.getNavigator()) == null)) {
                        NavigationController.navigateToMain(navigator);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.$isGift;
                ItemActions itemActions = (ItemActions) this.$cardDetailsDataSetObserver;
                itemActions.onToggle(Boolean.valueOf(z2));
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.$cardDetailsDataSetObserver;
                // The flag is inverted before the call: a stored true reaches the callback as
                // false, and false as true.
                function1.invoke(Boolean.valueOf(!this.$isGift));
                return Unit.INSTANCE;
        }
    }
}

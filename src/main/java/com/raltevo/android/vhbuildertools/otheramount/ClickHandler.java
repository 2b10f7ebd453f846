/*
 * A click listener whose action code, fixed at construction, picks the response. Codes 0 and 4
 * post a confirmation request to the view model. Code 1 navigates to the payment-method route,
 * then dismisses the confirmation sheet. Code 2 only dismisses the sheet, code 3 asks the host
 * activity to set up its bottom sheet, and any other code pops the navigation back stack.
 */
package com.raltevo.android.vhbuildertools.otheramount;

import android.view.View;

import com.raltevo.android.vhbuildertools.callbacks.AppNavigator;
import com.raltevo.android.vhbuildertools.callbacks.NavigationController;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity;

public final class ClickHandler implements View.OnClickListener {
    public final OtherAmountFragment fragment;

    /**
     * Only 0 to 4 have their own branch, so every other value, negatives included, falls through
     * to navigateUp.
     */
    public final int action;


    public ClickHandler(OtherAmountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                int i = OtherAmountFragment.INITIAL_FLAG;
                // The screen shows its confirmation sheet when it sees the request.
                fragment.getViewModel().getConfirmationRequested().setValue(kotlin.Unit.INSTANCE);
                break;
            case 1:
                int i2 = OtherAmountFragment.INITIAL_FLAG;
                BaseActivity activity = fragment.getNativeActivity();
                AppNavigator navigator = activity != null ? activity.getNavigator() : null;
                // Without a host activity or navigator, navigation is skipped but the sheet below
                // is still dismissed.
                if (navigator != null) {
                    NavigationController.navigateInDirection(navigator, NavigationRoute.MAKE_A_PAYMENT_PAYMENT_METHOD);
                }
                fragment.confirmationSheetController.dismiss();
                break;
            case 2:
                fragment.confirmationSheetController.dismiss();
                break;
            case 3:
                int i3 = OtherAmountFragment.INITIAL_FLAG;
                NativeMakeAPaymentActivity nativeMakeAPaymentActivity = fragment.getNativeActivity();
                // The bottom sheet setup is skipped when the fragment has no native host activity.
                if (nativeMakeAPaymentActivity != null) {
                    nativeMakeAPaymentActivity.setupBottomSheet();
                }
                break;
            case 4:
                int i4 = OtherAmountFragment.INITIAL_FLAG;
                // This has the same effect as code 0.
                fragment.getViewModel().getConfirmationRequested().setValue(kotlin.Unit.INSTANCE);
                break;
            default:
                int i5 = OtherAmountFragment.INITIAL_FLAG;
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigateUp();
                break;
        }
    }
}

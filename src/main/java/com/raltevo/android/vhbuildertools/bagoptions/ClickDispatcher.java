/*
 * Routes a click to one of several unrelated targets; kind, fixed at construction, sets both the
 * target's type and the action. Kinds 0 to 5 each cast target to their own type. Every other
 * value, negative ones included, falls through to the footer handler. A target of the wrong type
 * throws ClassCastException on click.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.raltevo.android.vhbuildertools.maps2.ActionCallback;
import com.raltevo.android.vhbuildertools.address6.AddressChangeFragment;
import com.raltevo.android.vhbuildertools.address7.AddressChangeAdapter;
import com.raltevo.android.vhbuildertools.address7.AddressSuggestionAdapter;
import com.raltevo.android.vhbuildertools.addressfooter.FooterClickHandler;
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator;
import com.raltevo.android.vhbuildertools.callbacks.NavigationController;
import com.raltevo.android.vhbuildertools.callbacks.NavigationExtensionsKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.u7.z;

import uk.co.ralvavio.nbrownapp.screens.address.AddressNewOrEditNavArgs;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            // Kind 0 invokes the UnlimitedDeliveryHelper's sheetViewHolder callback.
            case 0:
                ((UnlimitedDeliveryHelper) obj).sheetViewHolder.invoke();
                return;
            // Kind 1 passes the PlayerControlView to its static a method.
            case 1:
                PlayerControlView.a((PlayerControlView) obj);
                return;
            // Branches on the d() value: 0 and 1 each call c with a different field and the g0
            // view, and any other value calls dismiss on Q.
            case 2:
                int i2 = PlayerControlView.d.y;
                PlayerControlView.d dVar = (PlayerControlView.d) obj;
                int d = dVar.d();
                PlayerControlView playerControlView = dVar.this$0;
                View view2 = playerControlView.g0;
                if (d == 0) {
                    playerControlView.c(playerControlView.N, view2);
                    return;
                } else if (d != 1) {
                    playerControlView.Q.dismiss();
                    return;
                } else {
                    playerControlView.c(playerControlView.P, view2);
                    return;
                }
            case 3:
                // g() runs on every click. After that, only the exo_overflow_show and
                // exo_overflow_hide ids start q or r; any other id does nothing more.
                com.raltevo.android.vhbuildertools.u7.p pVar = (com.raltevo.android.vhbuildertools.u7.p) obj;
                pVar.g();
                if (view.getId() == z.exo_overflow_show) {
                    pVar.q.start();
                    return;
                } else {
                    if (view.getId() == z.exo_overflow_hide) {
                        pVar.r.start();
                        return;
                    }
                    return;
                }
            case 4:
                int i3 = AddressChangeFragment.DEFAULT_ARG;
                AddressChangeFragment addressChangeFragment = (AddressChangeFragment) obj;
                BaseActivity baseActivity = addressChangeFragment.getBaseActivity();
                // If the fragment has no base activity, or the activity has no navigator, the
                // click does nothing.
                if (baseActivity == null) {
                    return;
                }
                NavigationController navigator = baseActivity.getNavigator();
                if (navigator != null) {
                    AppNavigator.Companion companion = AppNavigator.companion;
                    AddressNewOrEditNavArgs addressNewOrEditNavArgs = new AddressNewOrEditNavArgs(null);
                    // Pops the current screen and navigates to the new-or-edit address route,
                    // whose argument object is built with null.
                    navigator.popAndNavigate(NavigationExtensionsKt.routeWithArgument(NavigationRoute.CHECKOUT_ADDRESS_NEW_OR_EDIT, addressNewOrEditNavArgs), false);
                }
                return;
            // Kind 5 invokes an ActionCallback, and the default branch runs the footer handler;
            // both ignore the clicked view.
            case 5:
                int i4 = AddressChangeAdapter.ShowMoreViewHolder.TYPE_SHOW_MORE;
                ((ActionCallback) obj).invoke();
                return;
            default:
                int i5 = AddressSuggestionAdapter.FooterViewHolder.TYPE_FOOTER;
                ((FooterClickHandler) obj).execute();
                return;
        }
    }
}

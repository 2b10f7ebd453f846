/*
 * A restart lambda for a composable's recompose scope: when Compose re-invokes it with a composer,
 * it calls the same composable again with the captured arguments. Mode 0 re-calls BottomSheetHost
 * with a navigator, a PdpViewModel and five ClickActions. Any other mode calls Content on a
 * ComposeNavHost with a modifier, a string, a route, review callbacks, a NavController and a
 * function. The seven slots are untyped and cast per mode, so the constructor's argument order
 * must match the chosen mode.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.raltevo.android.vhbuildertools.navigation3.ClickActions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.destinations.DestinationRoute;
import com.raltevo.android.vhbuildertools.navhost.ComposeNavHost;
import com.raltevo.android.vhbuildertools.navigation.NavController;
import com.raltevo.android.vhbuildertools.reviews.ReviewsCallbacks;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PdpStateLambda implements Function2 {
    public final int mode;
    /**
     * first through seventh are positional slots cast per mode; in mode 0, for example, first must
     * be a DestinationsNavigator and second a PdpViewModel, or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * flags is the changed bitmask from the original call, reused on every restart.
     */
    public final int flags;

    public PdpStateLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int flags, int mode) {
        this.mode = mode;

        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // mode selects which composable this lambda restarts
        switch (this.mode) {
            // Mode 0 maps the slots in order onto BottomSheetHost's navigator, view model and five
            // click-action parameters.
            case 0:
                // composerObject is the composer for this restart; the incoming changed value is
                // unboxed but ignored in favour of the stored flags.
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                // ORing 1 sets the force bit so the restarted call recomposes instead of skipping;
                // stored flags of 4 therefore enter updateChangedFlags as 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PdpViewModel pdpViewModel = (PdpViewModel)this.second;
                ClickActions actionSimilarProductsSeeAllClicked = (ClickActions)this.sixth;
                ClickActions actionOtherProductsSeeAllClicked = (ClickActions)this.seventh;
                PdpComposablesKt.BottomSheetHost((DestinationsNavigator)this.first, pdpViewModel, (ClickActions)this.third, (ClickActions)this.fourth, (ClickActions)this.fifth, actionSimilarProductsSeeAllClicked, actionOtherProductsSeeAllClicked, composer, changedFlags);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here, not only 1; the slots are read as ComposeNavHost,
            // Modifier, String, DestinationRoute, ReviewsCallbacks, NavController and Function1.
            default:
                Composer navComposer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int navChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((ComposeNavHost)this.first).Content((Modifier)this.second, (String)this.third, (DestinationRoute)this.fourth, (ReviewsCallbacks)this.fifth, (NavController)this.sixth, (Function1)this.seventh, navComposer, navChangedFlags);
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function0 type serves many no-argument callbacks, and the constructor's id picks the
 * behaviour each time invoke runs. Most ids just read the INSTANCE of a route or screen object,
 * which makes Java initialise that class on first use, and then return Unit. Id 1 builds an
 * OkHttpClientSupplier and returns its result, and id 2 returns null. Every id outside 0 to 15
 * falls to the ShopScreen branch. Callers must treat the result as Unit, null or the supplier's
 * value, depending on id.
 */
package com.raltevo.android.vhbuildertools.paymentui;

import com.raltevo.android.vhbuildertools.debugscreens2.Screens.AnalyticsEventsScreen;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.AnalyticsTopBar;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.DebugUtilsScreen;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.EmptyScreen;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.PaymentScreen;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.PlpScreen;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.SavedItemsTopBar;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.ShopScreen;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.ShopTopBar;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.SizeGuideScreen;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.TopBarActionContent;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.TopBarWithAccountIcon;
import com.raltevo.android.vhbuildertools.debugscreens2.Screens.TopBarWithTwoButtons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaDispatcher implements Function0 {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int id;

    public LambdaDispatcher(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Routes.Root screen = Routes.Root.INSTANCE;
                return Unit.INSTANCE;
            case 1:
                // A fresh supplier is made on every call, so this class keeps no client between
                // invocations.
                return new OkHttpClientSupplier().invoke();
            case 2:
                // The only branch whose result is null rather than Unit.
                return null;
            case 3:
                TopBarActionContent screen2 = TopBarActionContent.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                PlpScreen screen3 = PlpScreen.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                TopBarWithAccountIcon screen4 = TopBarWithAccountIcon.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                DebugUtilsScreen screen5 = DebugUtilsScreen.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                AnalyticsTopBar screen6 = AnalyticsTopBar.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                AnalyticsEventsScreen screen7 = AnalyticsEventsScreen.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                SizeGuideScreen screen8 = SizeGuideScreen.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                TopBarWithTwoButtons screen9 = TopBarWithTwoButtons.INSTANCE;
                return Unit.INSTANCE;
            // Ids 10 and 11 take the same path, both reading TopBarWithTwoButtons.
            case 11:
                TopBarWithTwoButtons screen10 = TopBarWithTwoButtons.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                EmptyScreen screen11 = EmptyScreen.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                PaymentScreen screen12 = PaymentScreen.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                SavedItemsTopBar screen13 = SavedItemsTopBar.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                ShopTopBar screen14 = ShopTopBar.INSTANCE;
                return Unit.INSTANCE;
            // Catches every other id, negatives included: id 16 or -1 reads ShopScreen and returns
            // Unit.
            default:
                ShopScreen screen15 = ShopScreen.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}

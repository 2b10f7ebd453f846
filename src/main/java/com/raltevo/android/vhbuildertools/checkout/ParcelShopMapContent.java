/*
 * Composable body for the parcel-shop detail screen. It remembers three callbacks, each in its own
 * replace group: a ParcelShopMapsLauncher keyed on the activity instance, and CallbackRunner
 * wrappers keyed on the map-click and close functions. It passes these, with isOpen, title and
 * shop, to ParcelShopDetailScreenKt.ParcelShopScreen. It then tracks a MAP_OPENING_TIMES screen
 * event.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.cache.ParcelShopMapsLauncher;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.collectionpoint.ParcelShopDetailScreenKt;
import com.raltevo.android.vhbuildertools.credit.CallbackRunner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;

public final class ParcelShopMapContent implements Function2 {
    public final String title;
    public final ParcelShop shop;
    public final CheckoutActivity activity;
    public final Function0 onMapClick;
    public final Function0 onClose;
    public final boolean isOpen;

    public ParcelShopMapContent(boolean z, String str, ParcelShop parcelShop, CheckoutActivity checkoutActivity, Function0<Unit> function0, Function0<Unit> function02) {
        this.isOpen = z;
        this.title = str;
        this.shop = parcelShop;
        this.activity = checkoutActivity;
        this.onMapClick = function0;
        this.onClose = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skipComposer;
        // Low two bits equal to 2 mean no input changed; together with a skipping composer, the
        // whole screen and the analytics call are skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            CheckoutActivity checkoutActivity = this.activity;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each remembered value sits in its own replace group with a fixed key, so the three
            // slots stay distinct and keep their order across recompositions.
            composerImpl.startReplaceGroup(-1686472664);
            // changedInstance compares the activity by identity, so the launcher is rebuilt only
            // for a different activity object or an empty slot.
            boolean activityChanged = composerImpl.changedInstance(checkoutActivity);
            Object objQ = composerImpl.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            composerCompanion.getClass();
            if (activityChanged || objQ == Composer.Companion.getEmpty()) {
                objQ = new ParcelShopMapsLauncher(checkoutActivity);
                composerImpl.updateRememberedValue(objQ);
            }
            Function1 function1 = (Function1) objQ;
            composerImpl.endReplaceGroup();
            Function0 function0 = this.onMapClick;
            composerImpl.startReplaceGroup(-1686469777);
            // changed compares the lambda with the one stored last time, so a new onMapClick value
            // rebuilds the wrapper and an equal one reuses it.
            boolean mapClickChanged = composerImpl.changed(function0);
            Object objQ2 = composerImpl.rememberedValue();
            composerCompanion.getClass();
            if (mapClickChanged || objQ2 == Composer.Companion.getEmpty()) {
                objQ2 = new CallbackRunner(3, function0);
                composerImpl.updateRememberedValue(objQ2);
            }
            Function0 function02 = (Function0) objQ2;
            composerImpl.endReplaceGroup();
            Function0 function03 = this.onClose;
            composerImpl.startReplaceGroup(-1686467267);
            // Same rule for onClose: its wrapper is recreated only when the close lambda changes
            // or the slot is empty.
            boolean closeChanged = composerImpl.changed(function03);
            Object objQ3 = composerImpl.rememberedValue();
            composerCompanion.getClass();
            if (closeChanged || objQ3 == Composer.Companion.getEmpty()) {
                objQ3 = new CallbackRunner(4, function03);
                composerImpl.updateRememberedValue(objQ3);
            }
            composerImpl.endReplaceGroup();
            // ParcelShopScreen receives the remembered wrappers, not the raw onMapClick and
            // onClose fields.
            ParcelShopDetailScreenKt.ParcelShopScreen(this.isOpen, this.title, this.shop, function1, function02, (Function0) objQ3, composerImpl, 0);
            // Tracking sits inside the branch that is not skipped, so it fires on each full
            // composition of this body but not when the body is skipped.
            checkoutActivity.getAnalyticsService().track(new AnalyticsEvent.ScreenEvent(AnalyticsEvent.ScreenEvent.Action.MAP_OPENING_TIMES));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that shows the collection-dates sheet for a list of bag items. Each time it
 * runs, it maps every BagObject to a CollectionItem and fills missing page data with null or an
 * empty string. It then takes a remembered dismiss callback tied to the CheckoutActivity and
 * passes the items and the callback to CollectionUiKt.CollectionDatesSheet. Every run of the body
 * that is not skipped also tracks a SHOW_ITEMS_COLLECTION_DATES screen event.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject;
import com.raltevo.android.vhbuildertools.checkoutui.CollectionItem;
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionUiKt;
import com.raltevo.android.vhbuildertools.credit.CheckoutDialogDismiss;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;
import uk.co.ralvavio.nbrownapp.utils.Sku;
import uk.co.ralvavio.nbrownapp.utils.Sku7;

public final class CollectionDatesContent implements Function2 {
    public final List items;
    public final CheckoutActivity activity;
    public final String orderNumber;

    public CollectionDatesContent(List<BagObject> list, CheckoutActivity checkoutActivity, String str) {
        this.items = list;
        this.activity = checkoutActivity;
        this.orderNumber = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With unchanged inputs and a skipping composer, the body builds no items and tracks no
        // event; it only skips to the group end.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        Iterable iterable = this.items;
        // One CollectionItem is added per bag object, in the same order, so the sheet lists the
        // items in bag order.
        ArrayList arrayList = new ArrayList(CollectionsKt.j(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            BagObject bagObject = (BagObject) it.next();
            Sku.Companion companion = Sku.Companion;
            String productSku = bagObject.getSku();
            companion.getClass();
            // When Sku.parse returns null, the raw sku string is wrapped in Sku7, so every item
            // gets a Sku even if its string does not parse.
            Sku sku = Sku.Companion.parse(productSku);
            if (sku == null) {
                sku = new Sku7(bagObject.getSku());
            }
            // The page object is read again for each field. A missing page object gives null
            // image, colour, size, brand and fitting, while name, price and collection date fall
            // back to an empty string.
            LegacyBagPageObject b = bagObject.getBagPageObject();
            String strG = b != null ? b.getImageUrl() : null;
            LegacyBagPageObject b2 = bagObject.getBagPageObject();
            String str;
            if (b2 == null || (str = b2.getName()) == null) {
                str = "";
            }
            LegacyBagPageObject b3 = bagObject.getBagPageObject();
            String strV = b3 != null ? b3.getColour() : null;
            LegacyBagPageObject b4 = bagObject.getBagPageObject();
            String strN = b4 != null ? b4.getSize() : null;
            LegacyBagPageObject b5 = bagObject.getBagPageObject();
            String str2;
            if (b5 == null || (str2 = b5.getPrice()) == null) {
                str2 = "";
            }
            LegacyBagPageObject b6 = bagObject.getBagPageObject();
            String str3;
            if (b6 == null || (str3 = b6.getCollectionDate()) == null) {
                str3 = "";
            }
            LegacyBagPageObject b7 = bagObject.getBagPageObject();
            String strB = b7 != null ? b7.getBrand() : null;
            LegacyBagPageObject b8 = bagObject.getBagPageObject();
            String strO = b8 != null ? b8.getFitting() : null;
            LegacyBagPageObject b9 = bagObject.getBagPageObject();
            String str4;
            // The int quantity becomes its decimal string, for example 2 becomes "2"; only a
            // missing page object yields an empty string.
            if (b9 == null || (str4 = Integer.valueOf(b9.getQuantity()).toString()) == null) {
                str4 = "";
            }
            // Every item carries the same order number from the constructor.
            arrayList.add(new CollectionItem(sku, strG, str, strV, strN, str2, str3, strB, strO, str4, this.orderNumber));
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The replace group keeps the remember slot in a stable place. The CheckoutDialogDismiss
        // is rebuilt only when the activity instance changes or the slot is still empty; otherwise
        // the cached Function0 is reused across recompositions.
        composerImpl2.startReplaceGroup(1672747181);
        CheckoutActivity checkoutActivity = this.activity;
        boolean activityChanged = composerImpl2.changedInstance(checkoutActivity);
        Object objQ = composerImpl2.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        composerCompanion.getClass();
        if (activityChanged || objQ == Composer.Companion.getEmpty()) {
            objQ = new CheckoutDialogDismiss(checkoutActivity);
            composerImpl2.updateRememberedValue(objQ);
        }
        Function0 function0 = (Function0) objQ;
        composerImpl2.endReplaceGroup();
        CollectionUiKt.CollectionDatesSheet(arrayList, function0, composerImpl2, 0);
        // Because this runs on every composition of the body that is not skipped, a recomposition
        // with changed inputs tracks the screen event again.
        checkoutActivity.getAnalyticsService().track(new AnalyticsEvent.ScreenEvent(AnalyticsEvent.ScreenEvent.Action.SHOW_ITEMS_COLLECTION_DATES));
        CompositionLocal compositionLocal2 = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        return Unit.INSTANCE;
    }
}

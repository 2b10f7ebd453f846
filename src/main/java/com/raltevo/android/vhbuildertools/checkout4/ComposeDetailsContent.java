/*
 * Compose content lambda for a payment summary view holder. It filters the holder's cart items
 * down to those that have a bag page object. It then maps each of those to a RoktCartItem and
 * renders them with showRoktEmbedded, together with the holder's auth state, total, payment type,
 * currency and label.
 */
package com.raltevo.android.vhbuildertools.checkout4;

import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.core.rokt.RoktCartItem;
import uk.co.ralvavio.nbrownapp.core.rokt.RoktEmbeddedKt;
import uk.co.ralvavio.nbrownapp.utils.Sku7;

public final class ComposeDetailsContent implements Function2 {
    public final PaymentSummaryViewHolder viewHolder;

    public ComposeDetailsContent(PaymentSummaryViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        ComposerImpl composerImpl;
        // The second argument carries change bits. When its lowest two bits equal 2 and the
        // composer may skip, the body is skipped; for example, changed = 6 gives 6 & 3 = 2.
        if((((Number)changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            Iterable cartItems = (Iterable)this.viewHolder.getCartItems();
            ArrayList bagPageObjects = new ArrayList();
            // Only items whose bag page object is non-null go on, so three items with one null
            // object yield two.
            for(Object item: cartItems) {
                LegacyBagPageObject bagPageObject = ((BagObject)item).getBagPageObj();
                if(bagPageObject != null) {
                    bagPageObjects.add(bagPageObject);
                }
            }
            // The list is sized from the filtered list because the mapping is one to one;
            // collectionSizeOrDefault falls back to 10 for non-collections.
            ArrayList roktCartItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(bagPageObjects, 10));
            for(Object element: bagPageObjects) {
                LegacyBagPageObject cartItem = (LegacyBagPageObject)element;
                // Each bag page object becomes one cart item holding the SKU converted by
                // Sku7.toSku5, the product name, the quantity and the float price, in list order.
                roktCartItems.add(new RoktCartItem(new Sku7(cartItem.getSku7()).toSku5(), cartItem.getProductName(), cartItem.getQuantity(), cartItem.getPriceFloat()));
            }
            // The trailing 0 is the changed-flags argument passed to the called composable.
            RoktEmbeddedKt.showRoktEmbedded(this.viewHolder.getAuthState(), this.viewHolder.getTotal(), this.viewHolder.getPaymentType(), this.viewHolder.getCurrency(), this.viewHolder.getLabel(), roktCartItems, composer, 0);
            compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        }
        return Unit.INSTANCE;
    }
}

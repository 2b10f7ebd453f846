/*
 * Composable content lambda that draws the SKU dialog body from the Sku, string array, flag and
 * action captured at construction.
 */
package com.raltevo.android.vhbuildertools.sku2;

import com.raltevo.android.vhbuildertools.dialogs.AlertDialog;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku;

public final class SkuContentLambda implements Function2 {
    public final boolean flag;
    public final SkuAction action;
    public final String[] items;
    public final Sku sku;

    public SkuContentLambda(Sku sku, String[] strArr, boolean z, SkuAction skuAction) {
        this.sku = sku;
        this.items = strArr;
        this.flag = z;
        this.action = skuAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String[] strArr;
        boolean z;
        SkuAction skuAction;
        Sku sku;
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits equal 2, Compose reports no change, and if the composer is also
        // skipping, the body is skipped. Example: changed 6 gives 6 & 3 = 2 and may skip, while 7
        // gives 3 and always draws.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        sku = this.sku;
        strArr = this.items;
        z = this.flag;
        skuAction = this.action;
        // Passes 0 as the changed flags, so the callee gets no stability information about its
        // arguments.
        AlertDialog.SkuDialogContent(sku, strArr, z, skuAction, composer, 0);
        return Unit.INSTANCE;
    }
}

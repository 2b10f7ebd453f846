/*
 * Composable preview body that shows the address search content filled with two sample results, a
 * text item and a link item, plus three placeholder callbacks. The callbacks live in the
 * composer's remembered slots, so one set is built on first composition and reused on every later
 * pass.
 */
package com.raltevo.android.vhbuildertools.address;

import com.raltevo.android.vhbuildertools.addresssearch.CreditResult;
import com.raltevo.android.vhbuildertools.addresssearch.LinkItem;
import com.raltevo.android.vhbuildertools.addresssearch.TextItem;
import com.raltevo.android.vhbuildertools.credit.IndexedCallback;
import com.raltevo.android.vhbuildertools.navigator.ContentModifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressListPreview implements Function2 {
    public static final AddressListPreview instance = new AddressListPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the incoming flags equal 2 and the composer is
        // skipping; for example, flags 2 while skipping jump to the group end, while flags 0 or 1
        // always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ContentModifier contentModifier = ContentModifier.INSTANCE;
            // Both entries are typed as CreditResult, so text and link results sit in one list.
            List list = CollectionsKt.listOf(new CreditResult[]{new TextItem("abc123", "Address Text", "Address Description"), new LinkItem("cde456", "Container Text", "Container Description")});
            // Only the third state field, the list given here, is set; the rest stay null, as their
            // defaults are.
            AddAddressUiState addAddressUiState = new AddAddressUiState(null, null, list, null);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The replace group brackets the three remember steps so their slots stay in a stable
            // place across recompositions.
            composerImpl.startReplaceGroup(-2127953135);
            Object objRememberedValue = composerImpl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            Object emptyValue = Composer.Companion.getEmpty();
            // The slot holds the empty sentinel only before anything was stored, so a new
            // IndexedCallback is made and saved just once.
            if (objRememberedValue == emptyValue) {
                objRememberedValue = new IndexedCallback(10);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            // The value this helper returns is checked against the same empty sentinel, so it
            // serves as the next slot's remembered value.
            Object objRememberedValue2 = ExpressionHelpers.encodeAndFinish(-2127951439, composerImpl, false);
            if (objRememberedValue2 == emptyValue) {
                objRememberedValue2 = new IndexedCallback(11);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            Function1 function12 = (Function1) objRememberedValue2;
            Object objRememberedValue3 = ExpressionHelpers.encodeAndFinish(-2127949679, composerImpl, false);
            if (objRememberedValue3 == emptyValue) {
                objRememberedValue3 = new IndexedCallback(12);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            // The group is closed before the content call, so the content's own groups are not
            // nested inside it.
            composerImpl.endReplaceGroup();
            AddressSearchScreenKt.AddressSearchContent(contentModifier, addAddressUiState, function1, function12, (Function1) objRememberedValue3, composer, 28038);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable preview body that shows the address search content in its starting state, with no
 * results, plus three placeholder callbacks. The callbacks are held in remembered slots, so they
 * are created on first composition and then reused.
 */
package com.raltevo.android.vhbuildertools.address;

import com.raltevo.android.vhbuildertools.credit.IndexedCallback;
import com.raltevo.android.vhbuildertools.navigator.ContentModifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressSearchPreview implements Function2 {
    public static final AddressSearchPreview instance = new AddressSearchPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped, and the group end is reached directly, only when the low two bits
        // equal 2 and the composer is skipping; flags such as 0 or 1 always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ContentModifier contentModifier = ContentModifier.INSTANCE;
            // All four state fields are null, as their defaults are.
            AddAddressUiState addAddressUiState = new AddAddressUiState(null, null, null, null);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The three remember steps sit in one replace group, so each callback keeps the same
            // slot on every pass.
            composerImpl.startReplaceGroup(659432528);
            Object objRememberedValue = composerImpl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            Object emptyValue = Composer.Companion.getEmpty();
            // Only the first pass finds the empty sentinel here; later passes reuse the stored
            // IndexedCallback.
            if (objRememberedValue == emptyValue) {
                objRememberedValue = new IndexedCallback(7);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            // The returned object is treated as the second slot's remembered value and compared
            // with the empty sentinel below.
            Object objRememberedValue2 = ExpressionHelpers.encodeAndFinish(659434224, composerImpl, false);
            if (objRememberedValue2 == emptyValue) {
                objRememberedValue2 = new IndexedCallback(8);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            Function1 function12 = (Function1) objRememberedValue2;
            Object objRememberedValue3 = ExpressionHelpers.encodeAndFinish(659435984, composerImpl, false);
            if (objRememberedValue3 == emptyValue) {
                objRememberedValue3 = new IndexedCallback(9);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            composerImpl.endReplaceGroup();
            // The state and all three callbacks go to the content call after the group is closed.
            AddressSearchScreenKt.AddressSearchContent(contentModifier, addAddressUiState, function1, function12, (Function1) objRememberedValue3, composer, 28038);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

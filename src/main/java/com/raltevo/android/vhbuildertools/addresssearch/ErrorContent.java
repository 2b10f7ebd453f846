/*
 * Composable body for the address-search error state. It shows one of two error messages, chosen
 * from the captured UiState, then an 8 dp spacer, then a colored, decorated "enter address
 * manually" text. That text's modifier is the only place the captured $onRetry callback is wired
 * in.
 */
package com.raltevo.android.vhbuildertools.addresssearch;

import com.raltevo.android.vhbuildertools.coroutines.util.ComposeUtils;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.raltevo.android.vhbuildertools.datefield.StringIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.style.TextDecoration;
import com.raltevo.android.vhbuildertools.text.TextStyle2;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorContent implements Function2 {
    public final Function0<Unit> $onRetry;
    public final UiState $source;

    /**
     * Both values are captured once and read on every invocation, so a new instance is needed to
     * change the state or the callback.
     */
    public ErrorContent(UiState uiState, Function0<Unit> function0) {
        this.$source = uiState;
        this.$onRetry = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument holds the composer's change flags. When its low two bits equal 2
        // (for example 2 & 3 = 2) and the composer reports skipping, nothing is emitted and the
        // previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        String str;
        // Only NETWORK selects the network message; GENERIC and any other value fall through to
        // the service error text. Each branch opens its own replaceable group with a distinct key,
        // so the composer can tell which message produced the stored slots when the state flips.
        if (this.$source == UiState.NETWORK) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceableGroup(-1658185739);
            str = StringResources_androidKt.stringResource(StringIds.address_search_network_error, composerImpl2, 0);
            composerImpl2.endReplaceGroup();
        } else {
            ComposerImpl composerImpl3 = (ComposerImpl) composer;
            composerImpl3.startReplaceableGroup(-1658074635);
            str = StringResources_androidKt.stringResource(StringIds.address_search_service_error, composerImpl3, 0);
            composerImpl3.endReplaceGroup();
        }
        TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        Dp.Companion dpCompanion = Dp.Companion;
        ComposeUtils.Spacer(androidx.compose.foundation.layout.d.e(Modifier.Companion, 8), composer);
        // The modifier built from $onRetry makes the manual-entry text respond to the retry
        // callback. The style, color and decoration set here differ from the plain error text
        // above.
        TextKt.Text(StringResources_androidKt.stringResource(StringIds.enter_address_manually, composer, 0), androidx.compose.foundation.c.c(Modifier.Companion, false, null, this.$onRetry, 7), ColorPalette.color09, 0L, null, TextStyle2.Default, null, 0L, TextDecoration.d, null, 0L, 0, false, 0, 0, null, null, composer, 100859904, 0, 130776);
        return Unit.INSTANCE;
    }
}

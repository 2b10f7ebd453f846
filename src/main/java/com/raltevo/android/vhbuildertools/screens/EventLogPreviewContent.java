/*
 * Preview body for the debug analytics screen. It builds a fixed DebugAnalyticsUiState holding two
 * sample events and remembers four callback objects inside one replaceable group. It then passes
 * the state and the callbacks to DebugAnalyticsScreen. Because the callbacks are remembered, they
 * keep the same identity across recompositions. The group start and end must stay paired and be
 * reached in the same order on every composition.
 */
package com.raltevo.android.vhbuildertools.screens;

import com.raltevo.android.vhbuildertools.carousel.NavigationActionLambda;
import com.raltevo.android.vhbuildertools.debug.LambdaDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventLogPreviewContent implements Function2 {
    public static final EventLogPreviewContent instance = new EventLogPreviewContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Skips the whole body when the low flag bits equal 2 and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Sample data: each Triple holds an event name, an empty string and three "key: value"
            // lines. For example, event_1 carries value_1, 2 and true.
            DebugAnalyticsUiState debugAnalyticsUiState = new DebugAnalyticsUiState(null, false, CollectionsKt.listOf(new Triple("event_1", "", CollectionsKt.listOf(new String[]{"key_1: value_1", "key_2: 2", "key_3: true"})), new Triple("event_2", "", CollectionsKt.listOf(new String[]{"key_4: value_4", "key_5: 5", "key_6: false"}))), 3, null);
            ComposerImpl rememberComposer = (ComposerImpl) composer;
            rememberComposer.startReplaceableGroup(1333250239);
            Object value = rememberComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // An empty slot means it has never been filled, which is the first composition. The
            // new LambdaDispatcher is stored so that later passes reuse it.
            if (value == empty) {
                value = new LambdaDispatcher(2);
                rememberComposer.updateRememberedValue(value);
            }
            Function0 function0 = (Function0) value;
            // Each further callback uses its own fixed key with the same fill-once pattern. Keys
            // and call order must stay stable, or the remembered slots would be read back in the
            // wrong positions.
            Object value2 = ExpressionHelpers.nextGroupValue(1333251839, rememberComposer, false);
            if (value2 == empty) {
                value2 = new LambdaDispatcher(3);
                rememberComposer.updateRememberedValue(value2);
            }
            Function0 function02 = (Function0) value2;
            Object value3 = ExpressionHelpers.nextGroupValue(1333253439, rememberComposer, false);
            if (value3 == empty) {
                value3 = new LambdaDispatcher(4);
                rememberComposer.updateRememberedValue(value3);
            }
            Function0 function03 = (Function0) value3;
            Object value4 = ExpressionHelpers.nextGroupValue(1333255103, rememberComposer, false);
            if (value4 == empty) {
                value4 = new NavigationActionLambda(15);
                rememberComposer.updateRememberedValue(value4);
            }
            Function1 function1 = (Function1) value4;
            // Closes the group opened with key 1333250239; without it the composer's groups would
            // be left unbalanced.
            rememberComposer.endReplaceGroup();
            DebugAnalyticsScreensKt.DebugAnalyticsScreen(debugAnalyticsUiState, function0, function02, function03, function1, rememberComposer, 28080);
        }
        return Unit.INSTANCE;
    }
}

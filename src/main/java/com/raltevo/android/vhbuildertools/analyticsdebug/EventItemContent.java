package com.raltevo.android.vhbuildertools.analyticsdebug;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsScreensKt;
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsUiState;
import java.util.List;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Row of the debug analytics event list: shows the event at the given index as an EventCard.
 */
public final class EventItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    private final List<Triple<String, String, List<String>>> events;
    private final DebugAnalyticsUiState uiState;

    public EventItemContent(List<Triple<String, String, List<String>>> events, DebugAnalyticsUiState uiState) {
        this.events = events;
        this.uiState = uiState;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        // Skips when nothing changed since the last composition.
        if ((changed & 0x91) == 0x90 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Triple<String, String, List<String>> event = events.get(index);
        DebugAnalyticsScreensKt.EventCard(event.getFirst(), event.getSecond(), event.getThird(), composer, 0);
        return Unit.INSTANCE;
    }
}

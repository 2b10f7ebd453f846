package com.raltevo.android.vhbuildertools.sizeguide

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.sizeguide3.SizeGuideInteractionEvent
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig

/**
 * Forwards the selected size and reports the first group and its first size to analytics.
 * [variant] 0 reads the state as a [SectionListState], any other value as a [GroupListState].
 */
class SizeSelectedHandler(
    private val onSizeSelected: (FilterConfig) -> Unit,
    private val analyticsService: AnalyticsService,
    private val groupsState: SizeGuideGroupsState,
    private val variant: Int,
) : (FilterConfig) -> Unit {
    /**
     * Always forwards the selection first; the analytics event describes element zero of the
     * state, not the size that was passed in.
     */
    override fun invoke(size: FilterConfig) {
        when (variant) {
            0 -> {
                onSizeSelected(size)
                // The cast throws when variant is 0 and the state is not a SectionListState.
                val state = groupsState as SectionListState
                // Indexing element zero throws when there are no sections or the first section has
                // no items.
                analyticsService.track(SizeGuideInteractionEvent(
                    filterType = state.sections[0].name,
                    filterOption = state.sections[0].items[0].name
                ))
            }
            else -> {
                onSizeSelected(size)
                // Any nonzero variant requires a GroupListState; the first group must have at
                // least one size.
                val state = groupsState as GroupListState
                analyticsService.track(SizeGuideInteractionEvent(
                    filterType = state.groups[0].name,
                    filterOption = state.groups[0].sizes[0].name
                ))
            }
        }
    }
}

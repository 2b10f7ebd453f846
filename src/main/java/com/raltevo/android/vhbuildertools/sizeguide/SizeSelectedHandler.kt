package com.raltevo.android.vhbuildertools.sizeguide

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.pdpevents2.SizeGuideInteractionEvent
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig

/**
 * Forwards the selected size and reports the first group and its first size to analytics.
 * [variant] 0 reads the state as a [CategoryListState], any other value as a [SizeGuideGroupsState].
 */
class SizeSelectedHandler(
    private val onSizeSelected: (FilterConfig) -> Unit,
    private val analyticsService: AnalyticsService,
    private val groupsState: SizeGuideDefaults,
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
                // The cast throws when variant is 0 and the state is not a CategoryListState.
                val state = groupsState as CategoryListState
                // Indexing element zero throws when there are no sections or the first section has
                // no items.
                analyticsService.track(SizeGuideInteractionEvent(
                    nameOfFilter = state.categories[0].name,
                    sizeGuideValue = state.categories[0].sizeGuides[0].name
                ))
            }
            else -> {
                onSizeSelected(size)
                // Any nonzero variant requires a SizeGuideGroupsState; the first group must have at
                // least one category.
                val state = groupsState as SizeGuideGroupsState
                analyticsService.track(SizeGuideInteractionEvent(
                    nameOfFilter = state.groups[0].name,
                    sizeGuideValue = state.groups[0].categories[0].name
                ))
            }
        }
    }
}

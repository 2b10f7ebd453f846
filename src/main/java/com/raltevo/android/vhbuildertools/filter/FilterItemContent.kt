/*
 * Renders one filter of a single group per lazy-list item and picks the widget from the ordinal of
 * the group's type. Ordinal 0 gives CheckboxComponents.CheckboxRow, 1 gives ToggleOption, 2
 * renders nothing, and any other value throws NoWhenBranchMatchedException. Both drawn widgets
 * receive the filter's name and selected flag, plus a remembered callback that calls onFilterClick
 * with this filter. The group is fixed per instance, so every row built by one instance takes the
 * same branch.
 */
package com.raltevo.android.vhbuildertools.filter

import com.raltevo.android.vhbuildertools.productui2.CheckboxComponents
import com.raltevo.android.vhbuildertools.productui2.ToggleOption
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

class FilterItemContent(
    private val items: List<SearchProductsResponse.Filter>,
    private val group: SearchProductsResponse.FilterGroup,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, index: Int, p3: Composer?, p4: Int) {
        var changed = p4

        // Scope and index bits left unset in p4 are filled from the composer. Recomposition is
        // then skipped only when the value masked with 147 is 146 and the composer is skipping.
        if ((changed and 6) == 0) changed = changed or (if (p3!!.changed(p1)) 4 else 2)
        if ((changed and 48) == 0) changed = changed or (if (p3!!.changed(index)) 32 else 16)
        if ((changed and 147) == 146 && p3!!.skipping)
            p3!!.skipToGroupEnd()
        else {
            val filter = items[index]
            val composer = p3 as Composer
            composer.startReplaceGroup(-1321323000)
            // Branches follow the declaration order of the group's type
            when (group.type.ordinal) {
                0 -> {
                    composer.startReplaceGroup(1758493217)
                    composer.startReplaceGroup(1758497848)
                    // The click lambda is rebuilt when onFilterClick or the filter instance
                    // changed, or on first composition, when rememberedValue returns
                    // Composer.Empty. Otherwise the stored lambda is reused, so the row is not
                    // handed a new callback on every pass.
                    val invalid = composer.changed(onFilterClick) or composer.changedInstance(filter)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onFilterClick(filter) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    CheckboxComponents.CheckboxRow(
                        0,
                        composer,
                        filter.name,
                        onClick as () -> Unit,
                        filter.selected
                    )
                    composer.endReplaceGroup()
                }
                1 -> {
                    composer.startReplaceGroup(1758500256)
                    // This branch opens its own replace groups, so the value remembered under the
                    // checkbox branch is not read back here.
                    composer.startReplaceGroup(1758504856)
                    val invalid = composer.changed(onFilterClick) or composer.changedInstance(filter)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onFilterClick(filter) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    ToggleOption(
                        0,
                        composer,
                        filter.name,
                        onClick as () -> Unit,
                        filter.selected
                    )
                    composer.endReplaceGroup()
                }
                // Ordinal 2 opens and closes an empty group, so such a filter takes its item slot
                // without drawing anything.
                2 -> {
                    composer.startReplaceGroup(1758507171)
                    composer.endReplaceGroup()
                }
                else -> {
                    // Any ordinal past 2 closes its group and then throws, which ends this item's
                    // composition.
                    composer.startReplaceGroup(1758491995)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.endReplaceGroup()
        }
    }
}

/*
 * Renders one filter group per lazy-list item. It looks the group up by index in items and passes
 * it to FilterGroupSection.renderFilterGroup, along with a remembered see-all callback and the
 * filter-click callback. After every group except the last it calls i3.a with
 * ColorPalette.GreyLight. Each startReplaceGroup is closed by an endReplaceGroup in the same
 * branch.
 */
package com.raltevo.android.vhbuildertools.filter

import com.raltevo.android.vhbuildertools.scaffold.i3
import com.raltevo.android.vhbuildertools.filter2.FilterGroupSection
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

class FilterGroupItemContent(
    private val items: List<SearchProductsResponse.FilterGroup>,
    private val onSeeAllClick: (SearchProductsResponse.FilterGroup) -> Unit,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit,
    private val groups: List<SearchProductsResponse.FilterGroup>
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, index: Int, p3: Composer?, p4: Int) {
        var changed = p4

        // Fills in the change bits the caller left unset: 4 or 2 for the item scope, and 32 or 16
        // for the index. Example: p4 = 0 with a changed scope and an unchanged index gives 4 + 16
        // = 20.
        if ((changed and 6) == 0) changed = changed or (if (p3!!.changed(p1)) 4 else 2)
        if ((changed and 48) == 0) changed = changed or (if (p3!!.changed(index)) 32 else 16)
        // Skips only when the masked bits equal 146, meaning bits 2 and 16 are set, bit 1 is clear
        // and bit 128 came in with p4. An index change detected above sets 32 rather than 16, so
        // that item recomposes.
        if ((changed and 147) == 146 && p3!!.skipping)
            p3!!.skipToGroupEnd()
        else {
            val group = items[index]
            val composer = p3 as Composer
            composer.startReplaceGroup(-1505009115)
            // Reuse the remembered callback unless the callback or the group changed
            composer.startReplaceGroup(-879830483)
            val invalid = composer.changed(onSeeAllClick) or composer.changedInstance(group)
            var onSeeAll = composer.rememberedValue()
            if (invalid || onSeeAll === Composer.Empty) {
                onSeeAll = { onSeeAllClick(group) }
                composer.updateRememberedValue(onSeeAll)
            }
            composer.endReplaceGroup()
            FilterGroupSection.renderFilterGroup(
                group,
                onSeeAll as () -> Unit,
                onFilterClick,
                composer,
                0
            )
            composer.startReplaceGroup(-879827249)
            // The group comes from items, but the bound comes from groups. With three groups
            // lastIndex is 2, so i3.a runs after indexes 0 and 1 and not after 2.
            if (index < groups.lastIndex)
                i3.a(
                    null,
                    ColorPalette.GreyLight,
                    0f,
                    0f,
                    composer,
                    0,
                    13
                )
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}

@file:JvmName("SizeGuideComposables2")

package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.raltevo.android.vhbuildertools.sizeguide7.ItemModel
import com.raltevo.android.vhbuildertools.sizeguide7.NamedCollection
import uk.co.ralvavio.nbrownapp.utils.Sku5
import kotlin.math.max

/*
 * The product's size guides list, standing again as the Kotlin composables that the decompiled
 * restart lambdas call (ContentStateLambda, SizeGuideContentWrapper, SizeGuideComposableWrapper
 * kind 0): the error view with its retry action, tabs for a category list, or a grouped layout.
 */

/**
 * Chooses the body from the state. A tapped size guide is passed on to [onSizeGuideClick] and
 * reported to analytics by SizeSelectedHandler (variant 0 for categories, 1 for groups).
 */
@Composable
fun SizeGuideScreen(
    state: SizeGuideDefaults,
    sku: Sku5? = null,
    sizes: Array<String>? = null,
    zaldenexEnabled: Boolean = false,
    onSizeGuideClick: (FilterConfig) -> Unit,
    onTryAgainClick: () -> Unit,
) {
    val analyticsService = LocalAnalyticsService.current
    when (state) {
        // The error state is checked before the other two, and it shows only the retry action.
        is ErrorSizeGuidesUiState -> ErrorState(onTryAgainClick)
        is CategoryListState -> {
            val onSelect = remember(onSizeGuideClick, analyticsService, state) {
                SizeSelectedHandler(onSizeGuideClick, analyticsService, state, 0)
            }
            SizeGuideTabs(state.categories, sku, sizes, zaldenexEnabled, onSelect)
        }
        is SizeGuideGroupsState -> {
            val onSelect = remember(onSizeGuideClick, analyticsService, state) {
                SizeSelectedHandler(onSizeGuideClick, analyticsService, state, 1)
            }
            SizeGuideLayout(state.groups, sku, sizes, zaldenexEnabled, onSelect)
        }
        // Any other state type throws during composition instead of drawing nothing.
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * One tab per category; the size guides of the selected category are listed below the tabs.
 */
@Composable
fun SizeGuideTabs(
    categories: List<NamedCollection>,
    sku: Sku5?,
    sizes: Array<String>?,
    zaldenexEnabled: Boolean,
    onSizeGuideClick: (FilterConfig) -> Unit,
) {
    val selectedIndex = remember(categories) { mutableIntStateOf(0) }
    Column(modifier = Modifier) {
        // A tab row needs at least one tab to place its indicator.
        if (categories.isNotEmpty()) {
            TabRow(selectedTabIndex = selectedIndex.intValue, backgroundColor = Color.Transparent) {
                categories.forEachIndexed { index, category ->
                    Tab(
                        selected = index == selectedIndex.intValue,
                        onClick = { selectedIndex.intValue = index },
                        text = { Text(text = category.name) },
                    )
                }
            }
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(categories.getOrNull(selectedIndex.intValue)?.sizeGuides.orEmpty()) { sizeGuide ->
                Text(
                    text = sizeGuide.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSizeGuideClick(sizeGuide) }
                        .padding(16.dp),
                )
            }
        }
    }
}

/**
 * One tab per group, starting on the default group (or the first when none is default, as
 * SizeGuideGroups does); the selected group's categories are shown by [SizeGuideTabs].
 */
@Composable
fun SizeGuideLayout(
    groups: List<ItemModel>,
    sku: Sku5?,
    sizes: Array<String>?,
    zaldenexEnabled: Boolean,
    onSizeGuideClick: (FilterConfig) -> Unit,
) {
    val selectedIndex = remember(groups) { mutableIntStateOf(max(0, groups.indexOfFirst { it.isDefault })) }
    Column(modifier = Modifier) {
        if (groups.isNotEmpty()) {
            TabRow(selectedTabIndex = selectedIndex.intValue, backgroundColor = Color.Transparent) {
                groups.forEachIndexed { index, group ->
                    Tab(
                        selected = index == selectedIndex.intValue,
                        onClick = { selectedIndex.intValue = index },
                        text = { Text(text = group.name) },
                    )
                }
            }
        }
        SizeGuideTabs(
            groups.getOrNull(selectedIndex.intValue)?.categories.orEmpty(),
            sku,
            sizes,
            zaldenexEnabled,
            onSizeGuideClick,
        )
    }
}

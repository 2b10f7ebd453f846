/*
 * Builds expandable cards with Jetpack Compose. ExpandableCard runs a builder lambda to collect
 * items, then passes them to TabSelectorContent along with the caller's expanded flag and click
 * callback. ExpandableItem keeps its own open state in remembered state. Tapping its header card
 * flips that state, reports the new value to the callback, and shows or hides the body with an
 * animation. ExpandableDivider is an indented gray separator.
 */
package com.raltevo.android.vhbuildertools.expandable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.datefield.StringIds
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette

@Composable
public fun ExpandableCard(
    expanded: Boolean,
    onExpandClick: (String, Boolean) -> Unit,
    content: ExpandableBuilder.() -> Unit
) {
    val currentContent = rememberUpdatedState(content)
    // A new builder is made on every recomposition, so items from earlier passes are not carried
    // over or added twice.
    val expandableBuilder = ExpandableBuilder()
    currentContent.value.invoke(expandableBuilder)
    Card(
        elevation = 1.dp,
        content = {
            // The expanded argument is passed through to the items.
            TabSelectorContent(
                items = expandableBuilder.items,
                isExpanded = expanded,
                onExpandClick = onExpandClick
            )()
        }
    )
}

@Composable
public fun ExpandableDivider() {
    Divider(
        modifier = Modifier.padding(start = 16.dp),
        color = ColorPalette.Gray30
    )
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationGraphicsApi::class)
@Composable
public fun ExpandableItem(
    title: String,
    initiallyExpanded: Boolean,
    onClick: (String, Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    // Keyed on initiallyExpanded, so a change in that argument resets the state to the new value
    // and drops any toggles the user made.
    val expanded = remember(initiallyExpanded) {
        mutableStateOf(initiallyExpanded)
    }
    val animatedVector = AnimatedImageVector.animatedVectorResource(id = DrawableResources.anim_plus_minus)
    // The expanded or collapsed word is inserted into the expandable_content_state string to form
    // the accessibility state description.
    val expandedStateDescription = if (expanded.value) {
        stringResource(StringIds.expanded)
    } else {
        stringResource(StringIds.collapsed)
    }
    val stateDescription = stringResource(
        StringIds.expandable_content_state,
        expandedStateDescription
    )
    // The state is flipped before onClick runs, so the callback gets the new value: tapping a
    // collapsed item calls onClick(title, true).
    val onClickAction: () -> Unit = remember(title, expanded, onClick) {
        {
            expanded.value = !expanded.value
            onClick(title, expanded.value)
        }
    }
    // Remembered by the description text, so this lambda is rebuilt only when that text changes.
    val semantics: SemanticsPropertyReceiver.() -> Unit = remember(stateDescription) {
        {
            this.stateDescription = stateDescription
        }
    }

    Column {
        Card(
            onClick = onClickAction,
            modifier = Modifier.semantics(mergeDescendants = false, properties = semantics),
            content = { HighlightedTextContent(title, animatedVector, expanded)() }
        )
        // The body is composed only while expanded.value is true.
        AnimatedVisibility(
            visible = expanded.value,
            content = { AnimatedVisibilityContent(content)(this) }
        )
    }
}

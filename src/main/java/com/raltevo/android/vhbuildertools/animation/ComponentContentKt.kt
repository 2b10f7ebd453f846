/*
 * Lays out one configurable card as a clickable row and renders each of its components inside it,
 * styled by breakpoint and by whether the card is focused, hovered or pressed. Remembered composer
 * slots keep the interaction source and the focused and pressed states across recompositions, and
 * the hovered state is read from that same source. The three values form a PseudoState that picks
 * the card's own style and, for each component, which style variant is applied. When the
 * composition can restart, ComponentContentRestartLambda repeats the call with the already
 * defaulted modifier and semantics flag.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ConfigTemplate
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.model.StatefulComponent
import com.raltevo.android.vhbuildertools.model.StatelessComponent
import com.raltevo.android.vhbuildertools.model.StyleUiModel
import com.raltevo.android.vhbuildertools.model.mapCardModifierModel
import com.raltevo.android.vhbuildertools.model.toVerticalAlignment
import com.raltevo.android.vhbuildertools.r1.t4

@Suppress("LongParameterList")
fun componentContent(
    uiModel: ConfigTemplate,
    windowSize: Long,
    breakpointIndex: Int,
    componentState: ResponsiveUiModel,
    onEventSent: (UiEvent) -> Unit,
    onClicked: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    enableSemantics: Boolean,
    composer: androidx.compose.runtime.Composer?,
    changed: Int,
    default: Int
) {
    // The restart group opened here is closed by endRestartGroup at the end. Remembered slots in
    // between are read by position, so the order of rememberedValue calls must stay the same on
    // every composition.
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(1924275976)
    // Bit 0x40 of default means no modifier was passed, so the plain Modifier companion is used;
    // bit 0x80 likewise makes an omitted enableSemantics fall back to false.
    val resolvedModifier: androidx.compose.ui.Modifier? = if (default and 0x40 != 0) {
        androidx.compose.ui.Modifier
    } else {
        modifier
    }
    val semanticsEnabled = if (default and 0x80 != 0) false else enableSemantics
    androidx.compose.runtime.tooling.LocalInspectionTables

    // Clamps the requested breakpoint to the last stateful style. Example: with three
    // statefulStyles, index 1 stays 1 and index 5 becomes 2; with a null or empty list the result
    // is 0. horizontalArrangements and verticalAlignments are later indexed with this value, so
    // they need at least that many entries.
    val cardBreakpointIndex = if (breakpointIndex <= (uiModel.statefulStyles?.size ?: 0) - 1) {
        breakpointIndex
    } else {
        if (!uiModel.statefulStyles.isNullOrEmpty()) {
            (uiModel.statefulStyles?.size ?: 0) - 1
        } else {
            0
        }
    }

    // Interaction source shared by the click, hover and focus handling of the card
    var interactionSourceSlot = composerImpl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    // rememberedValue returns Composer.Empty only for a slot that has never been written, so each
    // object below is created on first composition and reused afterwards.
    if (interactionSourceSlot === empty) {
        interactionSourceSlot = com.raltevo.android.vhbuildertools.p0.o()
        composerImpl.updateRememberedValue(interactionSourceSlot)
    }
    val interactionSource = interactionSourceSlot as com.raltevo.android.vhbuildertools.p0.n

    var isFocusedSlot = composerImpl.rememberedValue()
    if (isFocusedSlot === empty) {
        isFocusedSlot = com.raltevo.android.vhbuildertools.mz.m.R(false)
        composerImpl.updateRememberedValue(isFocusedSlot)
    }
    val isFocused = isFocusedSlot as androidx.compose.runtime.MutableState<Boolean>
    var focusEffectSlot = composerImpl.rememberedValue()
    if (focusEffectSlot === empty) {
        focusEffectSlot = com.raltevo.android.vhbuildertools.p0.u(interactionSource, isFocused, null)
        composerImpl.updateRememberedValue(focusEffectSlot)
    }
    com.raltevo.android.vhbuildertools.r1.y0.d(
        composerImpl,
        interactionSource,
        focusEffectSlot as Function2<Any?, Any?, Any?>
    )
    val isHovered = com.raltevo.android.vhbuildertools.mz.f.m(interactionSource, composerImpl, 6)
    var isPressedSlot = composerImpl.rememberedValue()
    if (isPressedSlot === empty) {
        isPressedSlot = com.raltevo.android.vhbuildertools.mz.m.R(false)
        composerImpl.updateRememberedValue(isPressedSlot)
    }
    val isPressed = isPressedSlot as androidx.compose.runtime.MutableState<Boolean>
    var pressEffectSlot = composerImpl.rememberedValue()
    if (pressEffectSlot === empty) {
        pressEffectSlot = com.raltevo.android.vhbuildertools.p0.k(interactionSource, isPressed, null)
        composerImpl.updateRememberedValue(pressEffectSlot)
    }
    com.raltevo.android.vhbuildertools.r1.y0.d(
        composerImpl,
        interactionSource,
        pressEffectSlot as Function2<Any?, Any?, Any?>
    )

    val focused: Any = isFocused.value as Boolean
    val hovered: Any = isHovered.value as Boolean
    val pressed: Any = isPressed.value as Boolean
    val focusChanged = composerImpl.changed(focused)
    // Boolean or evaluates both sides, so changed is called for all three values on every pass;
    // using || could skip calls and shift slot positions. The PseudoState is rebuilt only when one
    // of the three values differs from the previous composition.
    val pseudoStateChanged = composerImpl.changed(hovered) or focusChanged or composerImpl.changed(pressed)
    var pseudoStateSlot = composerImpl.rememberedValue()
    if (pseudoStateChanged || pseudoStateSlot === empty) {
        pseudoStateSlot = PseudoState(
            isFocused.value as Boolean,
            isHovered.value as Boolean,
            isPressed.value as Boolean
        )
        composerImpl.updateRememberedValue(pseudoStateSlot)
    }
    val pseudoState = pseudoStateSlot as PseudoState

    val breakpointKey: Any = cardBreakpointIndex
    val pseudoStateKeyChanged = composerImpl.changed(pseudoState)
    // The card's StyleUiModel from mapCardModifierModel is recomputed only when the clamped
    // breakpoint or the PseudoState changes.
    val modifierPropertiesChanged = composerImpl.changed(breakpointKey) or pseudoStateKeyChanged
    var modifierPropertiesSlot = composerImpl.rememberedValue()
    if (modifierPropertiesChanged || modifierPropertiesSlot === empty) {
        modifierPropertiesSlot = mapCardModifierModel(pseudoState, cardBreakpointIndex, uiModel.statefulStyles)
        composerImpl.updateRememberedValue(modifierPropertiesSlot)
    }
    val modifierProperties = modifierPropertiesSlot as StyleUiModel

    // These move the caller's 3-bit change flag groups into the positions componentItem expects:
    // shl 3 then and 0x380 moves bits 4 to 6 up to bits 7 to 9, so 0x30 becomes 0x180, while
    // changedMasked keeps bits 10 to 12 where they are.
    val changedShifted = changed shl 3 and 0x380
    val changedMasked = changed and 0x1c00
    // responsive gets the unclamped breakpointIndex and windowSize; its result is then handed to
    // valueOrDefault together with the card's stateful style, the base style, the property type
    // and the style variant.
    val responsiveStyleUiModel = responsive(
        uiModel.baseStyle,
        uiModel.responsiveStyles,
        windowSize,
        componentState,
        breakpointIndex,
        composerImpl
    ).value as ResponsiveStyleUiModel

    val entryGroupStyleUiModel = valueOrDefault(
        responsiveStyleUiModel,
        modifierProperties,
        uiModel.baseStyle,
        componentState.propertyType,
        uiModel.styleVariant,
        null,
        composerImpl,
        576,
        32
    )

    val role = com.raltevo.android.vhbuildertools.j3.i.a(0)
    // The click lambda is rebuilt only when onClicked changes, so the clickable modifier otherwise
    // keeps the same function instance across recompositions.
    val onClickedChanged = composerImpl.changed(onClicked)
    var onClickSlot = composerImpl.rememberedValue()
    if (onClickedChanged || onClickSlot === empty) {
        onClickSlot = OnClickedLambda(onClicked)
        composerImpl.updateRememberedValue(onClickSlot)
    }
    // Three foundation modifier calls wrap resolvedModifier, each given the same
    // interactionSource; only the innermost receives the role, the true flag and the remembered
    // click lambda. The modifier from styleModifier is combined on last.
    val rowModifier = androidx.compose.foundation.d.b(
        androidx.compose.foundation.a.b(
            androidx.compose.foundation.c.b(
                resolvedModifier,
                interactionSource,
                null,
                true,
                role,
                onClickSlot as () -> Unit,
                8
            ),
            interactionSource
        ),
        interactionSource,
        1
    ).o(styleModifier(entryGroupStyleUiModel, componentState.propertyType, composerImpl))

    // Arrangement and alignment are looked up with the clamped card index, not with
    // breakpointIndex.
    val measurePolicy = com.raltevo.android.vhbuildertools.q0.t2.a(
        uiModel.horizontalArrangements[cardBreakpointIndex].value as com.raltevo.android.vhbuildertools.q0.d,
        uiModel.verticalAlignments[cardBreakpointIndex].value as com.raltevo.android.vhbuildertools.d2.d,
        composerImpl,
        0
    )

    // Row layout node holding the card's components
    val compositeKeyHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentCompositionLocalMap
    val materializedModifier = com.raltevo.android.vhbuildertools.d2.q.d(rowModifier, composerImpl)
    val constructor = com.raltevo.android.vhbuildertools.c3.l.b_5
    if (composerImpl.applier == null) {
        com.raltevo.android.vhbuildertools.mz.f.v()
    }
    // The row node is created on first insertion and reused on later compositions; the measure
    // policy, composition locals and materialized modifier are then written to it.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
    } else {
        composerImpl.useNode()
    }
    t4.a(composerImpl, measurePolicy, com.raltevo.android.vhbuildertools.c3.l.f)
    t4.a(composerImpl, localMap, com.raltevo.android.vhbuildertools.c3.l.e_3)
    val setCompositeKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
    // The composite key hash is written only for a new node or when the remembered hash differs,
    // which avoids writing it on every recomposition.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
        com.raltevo.android.vhbuildertools.f6.r0.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    t4.a(composerImpl, materializedModifier, com.raltevo.android.vhbuildertools.c3.l.d_3)
    val rowScope = com.raltevo.android.vhbuildertools.q0.x2.a
    composerImpl.startReplaceableGroup(-1985959399)
    // For a StatefulComponent, the non-null focused, hovered and pressed values are collected into
    // their own lists while the plain values form defaultStyles; a StatelessComponent yields only
    // plain values, and null styles give a null defaultStyles.
    for (component in uiModel.components) {
        val resolvedComponent = resolveComponent(component)
        val focusedStyles = ArrayList<StyleUiModel>()
        val hoveredStyles = ArrayList<StyleUiModel>()
        val pressedStyles = ArrayList<StyleUiModel>()
        val defaultStyles = when (resolvedComponent) {
            is StatefulComponent -> resolvedComponent.styles?.map { entry ->
                entry.focusedValue?.let { focusedStyles.add(it) }
                entry.hoveredValue?.let { hoveredStyles.add(it) }
                entry.pressedValue?.let { pressedStyles.add(it) }
                entry.value
            }

            is StatelessComponent -> resolvedComponent.styles?.map { it.value }
        }

        // Each component is clamped against its own default styles: with two default styles and
        // breakpointIndex 4, index 1 is used; with none, index 0.
        val itemBreakpointIndex = if (breakpointIndex <= (defaultStyles?.size ?: 0) - 1) {
            breakpointIndex
        } else {
            if (!defaultStyles.isNullOrEmpty()) {
                (defaultStyles?.size ?: 0) - 1
            } else {
                0
            }
        }

        // The focused style wins, then hovered, then pressed, then the default style
        var itemStyle = focusedStyles.getOrNull(itemBreakpointIndex)
        val hoveredStyle = hoveredStyles.getOrNull(itemBreakpointIndex)
        val pressedStyle = pressedStyles.getOrNull(itemBreakpointIndex)
        // Example: focused with no focused style at this index but hovered with a hovered style
        // gives the hovered style. When nothing matches and defaultStyles is null, itemStyle stays
        // null, so no alignment or weight is applied.
        if (!(isFocused.value as Boolean) || itemStyle == null) {
            itemStyle = if ((isHovered.value as Boolean) && hoveredStyle != null) {
                hoveredStyle
            } else if ((isPressed.value as Boolean) && pressedStyle != null) {
                pressedStyle
            } else if (defaultStyles != null) {
                defaultStyles.getOrNull(itemBreakpointIndex)
            } else {
                null
            }
        }

        val companion = androidx.compose.ui.Modifier
        val alignment = itemStyle?.alignment
        // Alignment and weight are each added only when the chosen style sets them; the weight is
        // converted to Float and passed along with true.
        var itemModifier: androidx.compose.ui.Modifier = if (alignment != null) {
            rowScope.b(companion, toVerticalAlignment(alignment))
        } else {
            companion
        }
        val weight = itemStyle?.weight
        if (weight != null) {
            itemModifier = itemModifier.o(rowScope.a(companion, weight.toFloat(), true))
        }
        // semanticsEnabled already includes the fallback from default bit 0x80, so an omitted flag
        // never adds ItemSemanticsBlock.
        if (semanticsEnabled) {
            itemModifier = com.raltevo.android.vhbuildertools.j3.o.a(itemModifier, false, ItemSemanticsBlock)
        }
        // componentItem gets the unclamped breakpointIndex and a fresh PseudoState built from the
        // current three values, not the remembered one.
        componentItem(
            component,
            breakpointIndex,
            windowSize,
            componentState,
            itemModifier,
            PseudoState(
                isFocused.value as Boolean,
                isHovered.value as Boolean,
                isPressed.value as Boolean
            ),
            null,
            onEventSent,
            composerImpl,
            (changed shr 3 and 0x70) or 8 or changedShifted or 0x1000 or changedMasked or (changed shl 9 and 0x1c00000),
            64
        )
    }
    // The replaceable group around the loop is closed before the row node, reversing the order in
    // which they were opened.
    composerImpl.endReplaceGroup()
    composerImpl.endNode()
    androidx.compose.runtime.tooling.LocalInspectionTables
    // endRestartGroup returns a scope only when this composition can be restarted. The registered
    // lambda passes resolvedModifier and semanticsEnabled together with the original changed and
    // default values.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComponentContentRestartLambda(
            uiModel,
            windowSize,
            breakpointIndex,
            componentState,
            onEventSent,
            onClicked,
            resolvedModifier,
            semanticsEnabled,
            changed,
            default
        ))
    }
}

/*
 * Converts an element tree into layout UI models, recursing into children through PropertiesBlock
 * and choosing the concrete UI model from the element's subtype. Every element's states,
 * alignments, property blocks and transition data are built the same way; only the
 * subtype-specific fields differ. When the first properties block's default state carries a
 * background image, every state is mapped without its background and the finished model is wrapped
 * by ActionButtonRow.withBackgroundImage. Two helpers convert response options and signal kinds
 * between the core placement types and the UI types.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.model2.BackgroundPropertiesModel
import com.raltevo.android.vhbuildertools.model2.BackwardDirection
import com.raltevo.android.vhbuildertools.model2.BasicStateBlockModel
import com.raltevo.android.vhbuildertools.model2.ElementModel
import com.raltevo.android.vhbuildertools.model2.ForwardDirection
import com.raltevo.android.vhbuildertools.model2.GeneralPropertiesModel
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.uimapping.ActionButtonRow
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType

fun ElementModel.toLayoutModel(
    isDarkTheme: Boolean
): LayoutUiModel {
    // Each containerProperties entry yields one arrangement block, so states line up by index with
    // the property blocks. The single default block is used only when containerProperties is null;
    // an empty list stays empty.
    val states = containerProperties?.map { ActionButtonRow.toArrangementStates(it.arrangements, it.gaps) }
        ?: listOf(StateBlockUiModel(com.raltevo.android.vhbuildertools.q0.c.b))
    val alignments = containerProperties?.map { ActionButtonRow.toAlignmentStates(it.alignments) }
        ?: listOf(StateBlockUiModel(com.raltevo.android.vhbuildertools.d2.b.k))
    // Children are converted with the same theme flag, so a whole subtree is built for one theme.
    val children = this.children.map { PropertiesBlock.toLayoutModel(it, isDarkTheme) }
    val propertiesModel = properties
    // Only the first properties block's default state decides the background-image path.
    // Backgrounds in later blocks or other states are never checked.
    val backgroundProperties = propertiesModel?.firstOrNull()?.defaultState?.background
    val containsBackgroundImage = backgroundProperties?.backgroundImage != null

    // With a background image, every state is mapped without its background; the wrapper draws it.
    val blocks = if (containsBackgroundImage) {
        // Null pressed, hovered, focused or disabled states stay null and are not stripped.
        // getOrNull pairs block i with container entry i and gives null when containerProperties
        // is null or shorter, so for three blocks and one container entry, blocks 1 and 2 get
        // null.
        propertiesModel?.mapIndexed { i, it ->
            PropertiesBlock.toPropertySet(
                BasicStateBlockModel(
                    defaultState = GeneralPropertiesModel.stripBackground(it.defaultState),
                    pressedState = it.pressedState?.let { state ->
                        GeneralPropertiesModel.stripBackground(
                            state
                        )
                    },
                    hoveredState = it.hoveredState?.let { state ->
                        GeneralPropertiesModel.stripBackground(
                            state
                        )
                    },
                    focusedState = it.focusedState?.let { state ->
                        GeneralPropertiesModel.stripBackground(
                            state
                        )
                    },
                    disabledState = it.disabledState?.let { state ->
                        GeneralPropertiesModel.stripBackground(
                            state
                        )
                    },
                ),
                containerProperties?.getOrNull(i),
                null)
        }
    } else {
        propertiesModel?.mapIndexed { i, it ->
            PropertiesBlock.toPropertySet(it, containerProperties?.getOrNull(i), null)
        }
    }
    // Transition data is read only from a StyledTransition. For any other transition type,
    // predicates and style are null and the duration falls back to 0.
    val transitionProperties = this.transitionProperties as? StyledTransition
    val transitions =
        transitionProperties?.predicates?.map { ElementTransitionRulePredicate.toTransitionPredicate(it) }
    val transitionProps =
        transitionProperties?.style?.let {
            PropertiesBlock.toStyleModel(it.properties, it.layout, null)
        }
    val transitionDuration = transitionProperties?.order ?: 0

    // This when is used as an expression and has no else branch, so every ElementModel subtype
    // needs its own branch here.
    val layoutModel = when (this) {
        is ElementModel.ElementWithChildren -> ElementWithChildrenUiModel(
            propertyBlock = blocks,
            arrangements = states,
            alignments = alignments,
            transitionPropertySet = transitionProps,
            predicates = transitions,
            transitionDuration = transitionDuration,
            children = children,
        )

        is ElementModel.ResponseElement -> ResponseButtonUiModel(
            propertyBlock = blocks,
            arrangements = states,
            alignments = alignments,
            children = children,
            transitionPropertySet = transitionProps,
            predicates = transitions,
            transitionDuration = transitionDuration,
            responseOptionModel = toResponseOptionModel(responseOption),
            openTarget = PropertiesBlock.toLinkTarget(action),
        )

        is ElementModel.LinkElement -> StaticLinkUiModel(
            propertyBlock = blocks,
            arrangements = states,
            alignments = alignments,
            transitionPropertySet = transitionProps,
            predicates = transitions,
            transitionDuration = transitionDuration,
            children = children,
            source = source,
            openTarget = PropertiesBlock.toLinkTarget(openTarget),
        )

        is ElementModel.DirectionalElement -> ProgressControlUiModel(
            propertyBlock = blocks,
            arrangements = states,
            alignments = alignments,
            transitionPropertySet = transitionProps,
            predicates = transitions,
            transitionDuration = transitionDuration,
            direction = when (direction) {
                ForwardDirection -> NoneSignalB
                BackwardDirection -> NoneSignalA
            },
            children = children
        )

        is ElementModel.CustomStateElement -> ToggleButtonUiModel(
            propertyBlock = blocks,
            arrangements = states,
            alignments = alignments,
            transitionPropertySet = transitionProps,
            predicates = transitions,
            transitionDuration = transitionDuration,
            customStateKey = customStateKey,
            children = children,
        )
    }

    return if (containsBackgroundImage) {
        // The !! and index 0 hold on this path: a background image was found through
        // propertiesModel.firstOrNull(), so propertiesModel is non-null and non-empty, and blocks
        // has at least one entry. The cast assumes toPropertySet returns a
        // ModifierPropertiesUiModel for the default state.
        val propertySet = blocks!![0].defaultState as ModifierPropertiesUiModel
        ActionButtonRow.withBackgroundImage(
            layoutModel,
            propertySet,
            backgroundProperties as BackgroundPropertiesModel,
            transitionProps,
            transitions,
            transitionDuration,
            isDarkTheme
        )
    } else {
        layoutModel
    }
}

/**
 * Maps the UI signal kind back to the core type, the reverse of the signalType mapping in
 * toResponseOptionModel.
 */
fun SignalKind.toSignalType(): SignalType = when (this) {
    SignalKind.SignalResponse -> SignalType.SignalResponse
    SignalKind.SignalGatedResponse -> SignalType.SignalGatedResponse
}

/**
 * A null option gives null. Otherwise each UI field is read from the matching accessor on the core
 * option, and only action and signalType are translated between enum types.
 */
fun toResponseOptionModel(responseOption: ResponseOption?): ResponseOptionUiModel? =
    if (responseOption == null) {
        null
    } else {
        ResponseOptionUiModel(
            id = responseOption.b(),
            action = when (responseOption.a()) {
                // A missing core action stays null instead of getting a default ActionType.
                null -> null
                Action.Url -> ActionType.Url
                Action.CaptureOnly -> ActionType.CaptureOnly
            },
            instanceGuid = responseOption.d(),
            data = responseOption.i(),
            signalType = when (responseOption.h()) {
                SignalType.SignalResponse -> SignalKind.SignalResponse
                SignalType.SignalGatedResponse -> SignalKind.SignalGatedResponse
            },
            shortLabel = responseOption.f(),
            longLabel = responseOption.e(),
            shortSuccessLabel = responseOption.g(),
            isPositive = responseOption.k(),
            url = responseOption.j(),
            ignoreBranch = responseOption.c()
        )
    }

/*
 * Turns a tree of UI model components into Compose UI, and animates each component's style between
 * a base style and a pseudo style. renderUiModel sends each model to the renderer for its type,
 * while collectEvaluatedChildren and unwrapFirstChild flatten conditional WhenUiModel wrappers.
 * collectEvaluatedChildren decides by evaluating predicates against the current width, height,
 * device type and custom state. For styling, rememberComponentState decides whether a component is
 * in its Normal or Transition state, and resolveStyleData feeds that state into one Compose
 * transition and returns a StyleAttributes bundle of animated values. buildStyleModifier then
 * reads those values to build the Modifier chain, and the three converters at the top let padding,
 * font size and font weight be animated as vectors.
 */
package com.raltevo.android.vhbuildertools.animation

import android.os.Build
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.buttons.renderCloseButton
import com.raltevo.android.vhbuildertools.buttons.renderResponseButton
import com.raltevo.android.vhbuildertools.device.resolveDeviceType
import com.raltevo.android.vhbuildertools.progress.renderProgressControl
import com.raltevo.android.vhbuildertools.progress.renderProgressIndicator
import com.raltevo.android.vhbuildertools.uimodel.ArrangementUiModel
import com.raltevo.android.vhbuildertools.uimodel.BasicTextUiModel
import com.raltevo.android.vhbuildertools.uimodel.BoxUiModel
import com.raltevo.android.vhbuildertools.uimodel.CarouselUiModel
import com.raltevo.android.vhbuildertools.uimodel.CloseButtonUiModel
import com.raltevo.android.vhbuildertools.uimodel.ColorSchemeHolder
import com.raltevo.android.vhbuildertools.uimodel.ColumnUiModel
import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.uimodel.ComponentAlignment
import com.raltevo.android.vhbuildertools.uimodel.DelegatedUiModel
import com.raltevo.android.vhbuildertools.uimodel.GroupedUiModel
import com.raltevo.android.vhbuildertools.uimodel.IconUiModel
import com.raltevo.android.vhbuildertools.uimodel.ImageUiModel
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel
import com.raltevo.android.vhbuildertools.uimodel.OneByOneUiModel
import com.raltevo.android.vhbuildertools.uimodel.ProgressControlUiModel
import com.raltevo.android.vhbuildertools.uimodel.ProgressIndicatorUiModel
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponseButtonUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.RowUiModel
import com.raltevo.android.vhbuildertools.uimodel.TextStylingUiModel
import com.raltevo.android.vhbuildertools.uimodel.ToggleButtonUiModel
import com.raltevo.android.vhbuildertools.uimodel.WhenUiModel
import com.raltevo.android.vhbuildertools.uimodel.coloredShadow
import com.raltevo.android.vhbuildertools.uimodel.evaluatePredicates
import com.raltevo.android.vhbuildertools.uimodel.multiDimensionalBorder
import com.raltevo.android.vhbuildertools.uimodel.parseLongOrDefault
import com.raltevo.android.vhbuildertools.uimodel.selectText
import com.raltevo.android.vhbuildertools.widgets.renderImage
import com.raltevo.android.vhbuildertools.widgets.renderToggleButton
import kotlin.math.pow

/**
 * Maps padding to a four-float vector (start, top, end, bottom, resolved left-to-right) so a
 * transition can interpolate it. Null and all-zero are the same value in both directions: null
 * becomes a zero vector, and a zero vector converts back to null. An animation that ends at zero
 * padding therefore yields null, and buildStyleModifier then adds no margin. Example:
 * PaddingValues(8.dp, 4.dp, 8.dp, 4.dp) becomes (8, 4, 8, 4), and halfway toward null it is (4, 2,
 * 4, 2).
 */
@JvmField
val paddingSpec: TwoWayConverter<PaddingValues?, AnimationVector4D> = TwoWayConverter(
    convertToVector = { padding ->
        if (padding == null) {
            // A missing padding animates as if every side were zero, so padding that appears or
            // disappears grows from or shrinks to 0dp.
            AnimationVector4D(0f, 0f, 0f, 0f)
        } else {
            AnimationVector4D(
                padding.calculateStartPadding(LayoutDirection.Ltr).value,
                padding.calculateTopPadding().value,
                padding.calculateEndPadding(LayoutDirection.Ltr).value,
                padding.calculateBottomPadding().value
            )
        }
    },
    convertFromVector = { vector ->
        if (vector.v1 == 0f && vector.v2 == 0f && vector.v3 == 0f && vector.v4 == 0f) {
            // Any nonzero side keeps the result non-null; only exact zeros on all four sides map
            // back to null.
            null
        } else {
            PaddingValues(vector.v1.dp, vector.v2.dp, vector.v3.dp, vector.v4.dp)
        }
    }
)

/**
 * Animates text size by its raw number and always converts back to sp; for example, 14 tweened
 * toward 18 passes through 16.sp.
 */
@JvmField
val fontSizeSpec: TwoWayConverter<TextUnit, AnimationVector1D> = TwoWayConverter(
    convertToVector = { AnimationVector1D(it.value) },
    convertFromVector = { it.value.sp }
)

/**
 * Weights are interpolated as floats and truncated back to an integer, so a tween from 400 to 700
 * passes through in-between weights such as 550, not only the named ones.
 */
@JvmField
val fontWeightSpec: TwoWayConverter<FontWeight, AnimationVector1D> = TwoWayConverter(
    convertToVector = { AnimationVector1D(it.weight.toFloat()) },
    convertFromVector = { FontWeight(it.value.toInt()) }
)


/**
 * Renders [uiModel] with the composable matching its type. Types without a
 * built-in renderer are drawn by [content], if given.
 */
@Composable
fun renderUiModel(
    uiModel: Component,
    creativeId: Int,
    userId: Long,
    componentState: ResponsiveUiModel,
    modifier: Modifier = Modifier,
    pseudoState: PseudoState = PseudoState(),
    content: (@Composable (Component, Modifier) -> Unit)? = null,
    onEventSent: (Any) -> Unit
) {
    // Both text model types share renderOfferText. The content slot is forwarded only to the
    // column, row, box and when renderers, which may hold children that need it. Any type not
    // matched below draws nothing.
    when (uiModel) {
        is ColumnUiModel -> {
            renderColumn(
                uiModel,
                userId,
                creativeId,
                componentState,
                pseudoState,
                onEventSent,
                content,
                modifier
            )
        }

        is RowUiModel -> {
            renderRow(
                uiModel,
                userId,
                creativeId,
                componentState,
                pseudoState,
                onEventSent,
                content,
                modifier
            )
        }

        is BasicTextUiModel -> {
            renderOfferText(
                uiModel,
                creativeId,
                userId,
                componentState,
                pseudoState,
                onEventSent,
                modifier
            )

        }

        is TextStylingUiModel -> {
            renderOfferText(
                uiModel,
                creativeId,
                userId,
                componentState,
                pseudoState,
                onEventSent,
                modifier
            )
        }

        is ResponseButtonUiModel -> {
            // Only an option whose isPositive is exactly true is tagged positive; a null option or
            // a false flag is tagged negative.
            renderResponseButton(
                uiModel,
                userId,
                creativeId,
                componentState,
                onEventSent,
                modifier.testTag(
                    if (uiModel.responseOption?.isPositive == true) "positive_button" else "negative_button"
                )
            )
        }

        is CloseButtonUiModel -> {
            renderCloseButton(
                uiModel,
                userId,
                creativeId,
                componentState,
                onEventSent,
                modifier
            )
        }

        is ProgressControlUiModel -> {
            renderProgressControl(
                uiModel,
                userId,
                creativeId,
                componentState,
                modifier,
                onEventSent
            )
        }

        is ProgressIndicatorUiModel -> {
            renderProgressIndicator(
                uiModel,
                userId,
                creativeId,
                componentState,
                onEventSent,
                modifier
            )
        }

        is ToggleButtonUiModel -> {
            renderToggleButton(
                uiModel,
                userId,
                creativeId,
                componentState,
                onEventSent,
                modifier
            )
        }

        is ImageUiModel -> {
            // The order of userId, creativeId, modifier and callback differs from renderer to
            // renderer, so each call follows its own signature rather than a shared pattern.
            renderImage(
                uiModel,
                userId,
                componentState,
                onEventSent,
                creativeId,
                modifier,
            )
        }

        is IconUiModel -> {
            renderIcon(
                uiModel,
                creativeId,
                userId,
                componentState,
                pseudoState,
                modifier,
            )
        }

        is BoxUiModel -> {
            renderBox(
                uiModel,
                creativeId,
                userId,
                componentState,
                pseudoState,
                onEventSent,
                modifier,
                content
            )
        }

        is WhenUiModel -> {
            renderWhen(
                uiModel,
                creativeId,
                userId,
                componentState,
                pseudoState,
                onEventSent,
                content,
                modifier
            )
        }

        is GroupedUiModel -> {
            renderGrouped(
                uiModel,
                creativeId,
                userId,
                componentState,
                pseudoState,
                onEventSent,
                modifier
            )
        }

        is DelegatedUiModel -> {
            // Delegated, one-by-one and carousel models are drawn only through the caller's
            // content slot, with the same modifier; when content is null they draw nothing.
            content?.invoke(uiModel, modifier)
        }

        is OneByOneUiModel -> {
            content?.invoke(uiModel, modifier)
        }

        is CarouselUiModel -> {
            content?.invoke(uiModel, modifier)
        }

        else -> {}
    }
}

// ── Conditional resolution helpers ───────────────────────────────────────

/**
 * Recursively unwraps a [WhenUiModel] to its first child.
 */
fun unwrapFirstChild(child: Component): Component {
    // Follows only the first child at each level, so When[When[text, image]] unwraps to text.
    // Predicates are never evaluated here, and a WhenUiModel with no children is returned
    // unchanged.
    return when (child) {
        is WhenUiModel -> if (child.children.isNotEmpty()) unwrapFirstChild(child.children[0]) else child
        else -> child
    }
}

/**
 * Flattens [uiModel] into its children when it is a [WhenUiModel] whose predicates
 * hold, recursing into nested [WhenUiModel]s. Otherwise returns [uiModel] alone.
 */
fun collectEvaluatedChildren(
    uiModel: Component,
    creativeId: Int,
    userId: Long,
    componentState: ResponsiveUiModel
): ArrayList<Component> {
    // A fresh list per call; results from nested calls are appended to it in child order.
    val collected = ArrayList<Component>()
    if (uiModel is WhenUiModel) {
        val width = componentState.width
        // Whether the When applies depends on the device type, the width and height from
        // componentState, the When's own precedence flag and breakpoints, and the custom state and
        // copy.
        val deviceType = resolveDeviceType(creativeId, componentState.deviceConfig)
        val predicatesMet =
            uiModel.predicates.evaluatePredicates(
                userId,
                width,
                componentState.height,
                deviceType,
                uiModel.enablePrecedenceEvaluation,
                uiModel.breakpoints,
                componentState.customStateMap,
                componentState.creativeCopy
            )
        if (predicatesMet) {
            // Children of a matching When replace it in the result. Nested Whens are evaluated in
            // turn, and a nested one whose predicates fail is kept as itself. Example:
            // When(true)[A, When(false)[B], C] yields [A, When(false), C].
            uiModel.children.forEach { child ->
                if (child is WhenUiModel) {
                    // Recursively collect from nested When
                    collected.addAll(
                        collectEvaluatedChildren(
                            child,
                            creativeId,
                            userId,
                            componentState
                        )
                    )
                } else {
                    // Leaf component
                    collected.add(child)
                }
            }
            return collected
        }
    }
    // Reached for any non-When model and for a When whose predicates fail; in both cases the list
    // holds exactly the input.
    collected.add(uiModel)
    return collected
}

// ── Style Modifier Builder ───────────────────────────────────────────────

@Composable
fun buildStyleModifier(
    modifierData: StyleAttributes,
    darkModeFlag: Boolean
): Modifier {
    // Builds the chain from the current animated values in a fixed order: margin, offset, size
    // limits, rotation, shadow, background, border, blur, then padding. Compose applies modifiers
    // outside-in, so margin placed first sits outside the background and border, and padding
    // placed last insets the content inside them. Reordering these steps moves the painted area.
    // The layout direction is read so that start and end swap sides in right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current

    // Margin
    val margin = modifierData.margin.value
    // A null margin adds nothing; paddingSpec also yields null once an animation reaches zero on
    // all sides.
    var result: Modifier = if (margin != null) {
        Modifier.padding(
            margin.calculateStartPadding(layoutDirection),
            margin.calculateTopPadding(),
            margin.calculateEndPadding(layoutDirection),
            margin.calculateBottomPadding()
        )
    } else {
        Modifier
    }

    // Offset
    val offset = modifierData.offset.value
    // A zero offset on both axes is the unset value, so no offset modifier is added.
    if (offset.x != 0.dp || offset.y != 0.dp) {
        result =
            result.then(
                Modifier.offset(
                    offset.x,
                    offset.y
                )
            )
    }

    // Size limits
    val minWidth = modifierData.minWidth.value
    // 0.dp means unset for every size limit and fixed size below, so a real zero constraint cannot
    // be expressed through these fields.
    if (minWidth != 0.dp) {
        result = result.then(Modifier.widthIn(min = minWidth))
    }

    val minHeight = modifierData.minHeight.value
    if (minHeight != 0.dp) {
        result = result.then(Modifier.heightIn(min = minHeight))
    }

    val maxWidth = modifierData.maxWidth.value
    if (maxWidth != 0.dp) {
        // Max limits come after min limits; with min 40dp and max 120dp, the width is held between
        // 40dp and 120dp.
        result = result.then(Modifier.widthIn(max = maxWidth))
    }

    val maxHeight = modifierData.maxHeight.value
    if (maxHeight != 0.dp) {
        result = result.then(Modifier.heightIn(max = maxHeight))
    }

    // Fixed size
    val fixWidth = modifierData.fixWidth.value
    // The fixed width is chained after the limits, so they still bound it: max 100dp with a fixed
    // 150dp gives 100dp.
    if (fixWidth != 0.dp) {
        result = result.then(Modifier.width(fixWidth))
    }

    val fixHeight = modifierData.fixHeight.value
    if (fixHeight != 0.dp) {
        result = result.then(Modifier.height(fixHeight))
    }

    // Width: 0 wraps the content, 1 fills the available space
    val widthMode = modifierData.width.value
    // Float.MIN_VALUE marks unset. Only 0 and 1 have an effect here; a mode such as 0.5 adds
    // nothing, because fractions come through percentageWidth instead.
    if (widthMode != Float.MIN_VALUE) {
        if (widthMode == 0f) {
            result = result.then(Modifier.wrapContentWidth(Alignment.Start))
        } else if (widthMode == 1f) {
            result = result.then(Modifier.fillMaxWidth(1f))
        }
    }

    // Height: 0 wraps the content, 1 fills the available space
    val heightMode = modifierData.height.value
    if (heightMode != Float.MIN_VALUE) {
        if (heightMode == 0f) {
            result = result.then(Modifier.wrapContentHeight(Alignment.Top))
        } else if (heightMode == 1f) {
            result = result.then(Modifier.fillMaxHeight(1f))
        }
    }

    // Width percentage
    val widthFraction = modifierData.percentageWidth.value
    // Any set value becomes a fill fraction; for example, 0.5 fills half the available width.
    // While a transition moves away from unset, the in-between fractions are applied too.
    if (widthFraction != Float.MIN_VALUE) {
        result = result.then(Modifier.fillMaxWidth(widthFraction))
    }

    // Height percentage
    val heightFraction = modifierData.percentageHeight.value
    if (heightFraction != Float.MIN_VALUE) {
        result = result.then(Modifier.fillMaxHeight(heightFraction))
    }

    // Rotation
    val rotation = modifierData.rotation.value
    // Float.MIN_VALUE is effectively 0, so a rotation animating in from unset starts near 0
    // degrees.
    if (rotation != Float.MIN_VALUE) {
        result = result.then(Modifier.rotate(rotation))
    }

    // Shadow
    modifierData.shadow?.let { shadow ->
        val shadowColor = shadow.color?.let { color ->
            selectText(color, darkModeFlag)
        }?.let { hex ->
            parseLongOrDefault(hex)
        } ?: Color.Unspecified
        // The shadow color is the entry selectText picks for the dark-mode flag, parsed by
        // parseLongOrDefault; with no color set, Color.Unspecified is passed. Radius, offset and
        // spread are not animated: the whole shadow switches at once when the state changes.
        val dx = shadow.offset.x
        val dy = shadow.offset.y
        result =
            result.then(
                Modifier.coloredShadow(
                    shadow.radius,
                    dx,
                    dy,
                    shadowColor,
                    shadow.spread
                )
            )
    }

    // Border and Background
    val border = modifierData.border
    // Corners are rounded only when a border exists with a positive radius, and topCornersOnly
    // rounds just the two top corners. The same shape bounds the background below, so a background
    // without a border is always rectangular.
    val borderShape: Shape = if (border != null && border.cornerRadius > 0.dp) {
        if (!border.topCornersOnly)
            RoundedCornerShape(border.cornerRadius)
        else RoundedCornerShape(
            topStart = border.cornerRadius,
            topEnd = border.cornerRadius
        )
    } else RectangleShape

    // Background
    if (modifierData.color.value != Color.Unspecified)
        // Skipped when the resolved color is Color.Unspecified, which is the result when neither
        // the pseudo nor the base style sets a color.
        result =
            result.then(
                Modifier.background(modifierData.color.value, borderShape)
            )

    // The border color resolves the same way as the shadow color. The shape is passed along so the
    // stroke follows the same corners as the background.
    if (border != null) {
        val borderColor = border.color?.let { color ->
            selectText(color, darkModeFlag)
        }?.let { hex ->
            parseLongOrDefault(hex)
        } ?: Color.Unspecified

        result =
            result.then(
                Modifier.multiDimensionalBorder(
                    border.strokeWidths,
                    border.strokeStyle,
                    border.cornerRadius,
                    borderColor,
                    borderShape
                )
            )
    }

    // Blur
    modifierData.blurRadius.value.let { blurRadius ->
        if (blurRadius != Float.MIN_VALUE) {
            // The fallback alpha is 0.75 raised to the radius: radius 2 gives 0.5625 and radius 4
            // about 0.32, so a stronger blur fades the content more.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Blur needs Android 12; older versions fade the content instead
                val modWithBlur = Modifier.alpha(
                    1 * 0.75.pow(
                        blurRadius.toDouble()
                    ).toFloat()
                )
                result = result.then(modWithBlur)
            } else {
                // On Android 12 and later, the radius is used directly as dp.
                result = result.then(
                    Modifier.blur(blurRadius.dp)
                )
            }
        }
    }

    // Padding
    modifierData.padding.value?.let {
        // Added last so the padding sits inside the background, border and shadow.
        result = result
            .then(
                Modifier.padding(
                    it.calculateStartPadding(layoutDirection),
                    it.calculateTopPadding(),
                    it.calculateEndPadding(layoutDirection),
                    it.calculateBottomPadding()
                )
            )
    }

    return result
}

// ── State Resolution Composables ─────────────────────────────────────────

@Composable
fun rememberComponentState(
    modifierProperties: ModifierPropertiesUiModel?,
    modsRuleList: List<Component>?,
    userId: Long,
    componentState: ResponsiveUiModel,
    creativeId: Int
): MutableState<ComponentAnimationState> {
    // The state is rebuilt whenever componentState, userId or either model changes, which discards
    // any value a caller wrote into the returned MutableState. Between such changes, callers can
    // flip it to drive resolveStyleData.
    return remember(
        componentState,
        userId,
        modifierProperties,
        modsRuleList
    ) {
        // Transition needs both a pseudo style and a rule list whose predicates hold; if either is
        // missing, the state is Normal. Unlike collectEvaluatedChildren, the precedence flag and
        // breakpoints here come from componentState.
        val calculatedState = if (modifierProperties != null && modsRuleList != null) {
            val width = componentState.width
            val deviceType = resolveDeviceType(creativeId, componentState.deviceConfig)
            val predicatesMet =
                modsRuleList.evaluatePredicates(
                    userId,
                    width,
                    componentState.height,
                    deviceType,
                    componentState.enablePrecedenceEvaluation,
                    componentState.breakpoints,
                    componentState.customStateMap,
                    componentState.creativeCopy
                )
            if (predicatesMet) ComponentAnimationState.Transition else ComponentAnimationState.Normal
        } else {
            ComponentAnimationState.Normal
        }
        mutableStateOf(calculatedState)
    }
}

/**
 * Drives every style property from one transition keyed on styleState. For each property, the
 * Normal target comes from modifierInfo and the Transition target from pseudoInfo, falling back to
 * modifierInfo, so switching state animates only what the pseudo style changes. Missing values
 * resolve to the markers buildStyleModifier treats as unset: 0.dp, Float.MIN_VALUE,
 * Color.Unspecified and null. Shadow, border, spacing and arrangement switch at once; the other
 * properties are tweened, and the size modes snap when pseudoInfo is null.
 */
@Composable
fun resolveStyleData(
    styleState: ComponentAnimationState,
    modifierInfo: ModifierPropertiesUiModel?,
    pseudoInfo: ModifierPropertiesUiModel?,
    darkModeFlag: Boolean,
    creativeId: Int,
    colorSchemeHolder: ColorSchemeHolder? = null
): StyleAttributes {
    val animState = updateTransition(
        targetState = styleState,
        label = "style state"
    )

    // If only the base color is set, both states resolve to it and nothing visibly animates. If
    // neither is set, the color stays Unspecified and no background is drawn.
    val colorAnim = animState.animateColor(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "color"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal ->
                modifierInfo?.color?.let { selectText(it, darkModeFlag) }?.let { parseLongOrDefault(it) }
                    ?: Color.Unspecified

            ComponentAnimationState.Transition ->
                pseudoInfo?.color?.let { selectText(it, darkModeFlag) }?.let { parseLongOrDefault(it) }
                    ?: modifierInfo?.color?.let { selectText(it, darkModeFlag) }?.let { parseLongOrDefault(it) }
                    ?: Color.Unspecified
        }
    }

    // Padding and margin use paddingSpec, so a null on either end animates from or to zero on
    // every side.
    val paddingAnim = animState.animateValue(
        typeConverter = paddingSpec,
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "padding"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.padding
            ComponentAnimationState.Transition -> pseudoInfo?.padding ?: modifierInfo?.padding
        }
    }

    val marginAnim = animState.animateValue(
        typeConverter = paddingSpec,
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "margin"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.margin
            ComponentAnimationState.Transition -> pseudoInfo?.margin ?: modifierInfo?.margin
        }
    }

    // Defaults to (0, 0), which buildStyleModifier treats as no offset.
    val offsetAnim = animState.animateValue(
        typeConverter = DpOffset.VectorConverter,
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "offset"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.offset ?: DpOffset(0.dp, 0.dp)
            ComponentAnimationState.Transition ->
                pseudoInfo?.offset ?: modifierInfo?.offset ?: DpOffset(0.dp, 0.dp)
        }
    }

    // Min and max limits default to 0.dp (unset), and a limit set in only one state animates from
    // or to zero.
    val minWidthAnim = animState.animateDp(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "minWidth"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.minWidth ?: 0.dp
            ComponentAnimationState.Transition -> pseudoInfo?.minWidth ?: modifierInfo?.minWidth ?: 0.dp
        }
    }

    val minHeightAnim = animState.animateDp(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "minHeight"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.minHeight ?: 0.dp
            ComponentAnimationState.Transition -> pseudoInfo?.minHeight ?: modifierInfo?.minHeight ?: 0.dp
        }
    }

    val maxWidthAnim = animState.animateDp(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "maxWidth"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.maxWidth ?: 0.dp
            ComponentAnimationState.Transition -> pseudoInfo?.maxWidth ?: modifierInfo?.maxWidth ?: 0.dp
        }
    }

    val maxHeightAnim = animState.animateDp(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "maxHeight"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.maxHeight ?: 0.dp
            ComponentAnimationState.Transition -> pseudoInfo?.maxHeight ?: modifierInfo?.maxHeight ?: 0.dp
        }
    }

    // The base size is only inherited when the pseudo state sets no competing size
    val fixWidthAnim = animState.animateDp(
        transitionSpec = { if (pseudoInfo != null) tween(durationMillis = creativeId) else snap() },
        label = "fixWidth"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.fixWidth ?: 0.dp
            // A base fixed width is dropped in Transition when the pseudo style sets a width mode
            // or a percentage width. Example: base fixWidth 100dp with pseudo percentageWidth 0.5
            // gives Transition fixWidth 0.dp (unset), percentageWidth 0.5 and width unset, so only
            // the fraction applies.
            ComponentAnimationState.Transition -> pseudoInfo?.fixWidth
                ?: modifierInfo?.fixWidth?.takeIf { pseudoInfo?.width == null && pseudoInfo?.percentageWidth == null }
                ?: 0.dp
        }
    }

    // Height mirrors width: the base fixed height survives only if the pseudo style sets neither a
    // height mode nor a percentage height.
    val fixHeightAnim = animState.animateDp(
        transitionSpec = { if (pseudoInfo != null) tween(durationMillis = creativeId) else snap() },
        label = "fixHeight"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.fixHeight ?: 0.dp
            ComponentAnimationState.Transition -> pseudoInfo?.fixHeight
                ?: modifierInfo?.fixHeight?.takeIf { pseudoInfo?.height == null && pseudoInfo?.percentageHeight == null }
                ?: 0.dp
        }
    }

    val percentageWidthAnim = animState.animateFloat(
        transitionSpec = { if (pseudoInfo != null) tween(durationMillis = creativeId) else snap() },
        label = "percentageWidth"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.percentageWidth ?: Float.MIN_VALUE
            // The base fraction is inherited only when the pseudo style sets neither a width mode
            // nor a fixed width.
            ComponentAnimationState.Transition -> pseudoInfo?.percentageWidth
                ?: modifierInfo?.percentageWidth?.takeIf { pseudoInfo?.width == null && pseudoInfo?.fixWidth == null }
                ?: Float.MIN_VALUE
        }
    }

    val percentageHeightAnim = animState.animateFloat(
        transitionSpec = { if (pseudoInfo != null) tween(durationMillis = creativeId) else snap() },
        label = "percentageHeight"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.percentageHeight ?: Float.MIN_VALUE
            ComponentAnimationState.Transition -> pseudoInfo?.percentageHeight
                ?: modifierInfo?.percentageHeight?.takeIf { pseudoInfo?.height == null && pseudoInfo?.fixHeight == null }
                ?: Float.MIN_VALUE
        }
    }

    val widthAnim = animState.animateFloat(
        transitionSpec = { if (pseudoInfo != null) tween(durationMillis = creativeId) else snap() },
        label = "width"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.width ?: Float.MIN_VALUE
            // The base width mode (0 wrap, 1 fill) is inherited only when the pseudo style sets
            // neither a fixed width nor a percentage width. A tween between 0 and 1 takes values
            // that buildStyleModifier ignores until the end.
            ComponentAnimationState.Transition -> pseudoInfo?.width
                ?: modifierInfo?.width?.takeIf { pseudoInfo?.fixWidth == null && pseudoInfo?.percentageWidth == null }
                ?: Float.MIN_VALUE
        }
    }

    val heightAnim = animState.animateFloat(
        transitionSpec = { if (pseudoInfo != null) tween(durationMillis = creativeId) else snap() },
        label = "height"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.height ?: Float.MIN_VALUE
            // Same exclusion as for width, checked against the pseudo style's fixHeight and
            // percentageHeight.
            ComponentAnimationState.Transition -> pseudoInfo?.height
                ?: modifierInfo?.height?.takeIf { pseudoInfo?.fixHeight == null && pseudoInfo?.percentageHeight == null }
                ?: Float.MIN_VALUE
        }
    }

    val rotationAnim = animState.animateFloat(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "rotation"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.rotation ?: Float.MIN_VALUE
            ComponentAnimationState.Transition -> pseudoInfo?.rotation ?: modifierInfo?.rotation ?: Float.MIN_VALUE
        }
    }

    // Shadow and border are plain values chosen by the current state; they switch at once without
    // interpolation.
    val shadow = when (styleState) {
        ComponentAnimationState.Normal -> modifierInfo?.shadow
        ComponentAnimationState.Transition -> pseudoInfo?.shadow ?: modifierInfo?.shadow
    }

    val border = when (styleState) {
        ComponentAnimationState.Normal -> modifierInfo?.border
        ComponentAnimationState.Transition -> pseudoInfo?.border ?: modifierInfo?.border
    }

    // Blur animates in from Float.MIN_VALUE, which is effectively 0, so a newly set radius fades
    // in from no blur.
    val blurRadiusAnim = animState.animateFloat(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "blurRadius"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.blurRadius ?: Float.MIN_VALUE
            ComponentAnimationState.Transition -> pseudoInfo?.blurRadius ?: modifierInfo?.blurRadius ?: Float.MIN_VALUE
        }
    }

    // Starts null on each call and becomes IntrinsicSize.Min only when a resolved alignment equals
    // ComponentAlignment.IntrinsicMin's value. It is set as a side effect of computing the
    // alignment targets.
    var intrinsicSize: IntrinsicSize? = null
    val alignmentAnim = animState.animateFloat(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "alignment"
    ) { state ->
        val alignment = when (state) {
            ComponentAnimationState.Normal -> modifierInfo?.alignment?.value
            ComponentAnimationState.Transition -> (pseudoInfo?.alignment ?: modifierInfo?.alignment)?.value
        }
        // With no alignment in either style, the target is ComponentAlignment.Default.value.
        if (alignment != null) {
            if (alignment.toFloat() == ComponentAlignment.IntrinsicMin.value) {
                intrinsicSize = IntrinsicSize.Min
            }
            alignment.toFloat()
        } else {
            ComponentAlignment.Default.value
        }
    }

    // Unlike the other properties, in Transition spacing and bias are read only from pseudoInfo,
    // with no fallback to modifierInfo.
    val spacing: Number?
    val bias: Float?
    when (styleState) {
        ComponentAnimationState.Normal -> {
            spacing = modifierInfo?.spacing
            bias = modifierInfo?.arrangement?.bias
        }

        ComponentAnimationState.Transition -> {
            spacing = pseudoInfo?.spacing
            bias = pseudoInfo?.arrangement?.bias
        }
    }
    // A missing bias uses ArrangementUiModel.Default.bias.
    val arrangementBias = bias ?: ArrangementUiModel.Default.bias

    // Spacing takes priority: spacing 8.9 with bias 0 gives spacedBy(8.dp) centered, because toInt
    // truncates. Without spacing, only bias 1 (End) and bias 0 (Center) are mapped, and any other
    // bias, including -1, gives Start.
    val horizontalArrangement: Arrangement.Horizontal = if (spacing != null) {
        Arrangement.spacedBy(spacing.toFloat().toInt().dp, BiasAlignment.Horizontal(arrangementBias))
    } else if (arrangementBias == 1f) {
        Arrangement.End
    } else if (arrangementBias == 0f) {
        Arrangement.Center
    } else {
        Arrangement.Start
    }

    // The vertical arrangement uses the same mapping, with Bottom, Center and Top.
    val verticalArrangement: Arrangement.Vertical = if (spacing != null) {
        Arrangement.spacedBy(spacing.toFloat().toInt().dp, BiasAlignment.Vertical(arrangementBias))
    } else if (arrangementBias == 1f) {
        Arrangement.Bottom
    } else if (arrangementBias == 0f) {
        Arrangement.Center
    } else {
        Arrangement.Top
    }

    // In Normal, the text color comes from colorSchemeHolder rather than modifierInfo. In
    // Transition, the pseudo textColor, resolved for dark mode, takes priority.
    val textColorAnim = animState.animateColor(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "textColor"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> colorSchemeHolder?.color ?: Color.Unspecified
            ComponentAnimationState.Transition ->
                pseudoInfo?.textColor?.let { selectText(it, darkModeFlag) }?.let { parseLongOrDefault(it) }
                    ?: colorSchemeHolder?.color
                    ?: Color.Unspecified
        }
    }

    // Font size falls back to the holder's size and then to TextUnit.Unspecified.
    val fontSizeAnim = animState.animateValue(
        typeConverter = fontSizeSpec,
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "fontSize"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> colorSchemeHolder?.fontSize ?: TextUnit.Unspecified
            ComponentAnimationState.Transition ->
                pseudoInfo?.fontSize ?: colorSchemeHolder?.fontSize ?: TextUnit.Unspecified
        }
    }

    // Font weight falls back to the holder's weight and then to FontWeight.Normal, converting
    // through fontWeightSpec.
    val fontWeightAnim = animState.animateValue(
        typeConverter = fontWeightSpec,
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "fontWeight"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> colorSchemeHolder?.fontWeight ?: FontWeight.Normal
            ComponentAnimationState.Transition ->
                pseudoInfo?.fontWeight ?: colorSchemeHolder?.fontWeight ?: FontWeight.Normal
        }
    }

    // Int.MAX_VALUE means no line limit. A tween from it down to 2 stays in the millions until
    // near the end, so in practice the limit takes hold only at the last frames.
    val lineLimitAnim = animState.animateInt(
        transitionSpec = { tween(durationMillis = creativeId) },
        label = "lineLimit"
    ) { state ->
        when (state) {
            ComponentAnimationState.Normal -> colorSchemeHolder?.maxLines ?: Int.MAX_VALUE
            ComponentAnimationState.Transition ->
                pseudoInfo?.lineLimit ?: colorSchemeHolder?.maxLines ?: Int.MAX_VALUE
        }
    }

    // The bundle is rebuilt only when a model, the dark-mode flag or the state changes. Its
    // animated entries are State objects, so they keep reporting each frame's value without a
    // rebuild. The plain entries (shadow, border, arrangements, intrinsicSize) refresh only when a
    // key changes, and a change to colorSchemeHolder or creativeId alone does not rebuild the
    // bundle.
    return remember(modifierInfo, pseudoInfo, darkModeFlag, styleState) {
        StyleAttributes(
            marginAnim,
            offsetAnim,
            minWidthAnim,
            minHeightAnim,
            maxWidthAnim,
            maxHeightAnim,
            fixWidthAnim,
            fixHeightAnim,
            percentageWidthAnim,
            percentageHeightAnim,
            widthAnim,
            heightAnim,
            shadow,
            border,
            blurRadiusAnim,
            colorAnim,
            paddingAnim,
            rotationAnim,
            horizontalArrangement,
            verticalArrangement,
            alignmentAnim,
            intrinsicSize,
            textColorAnim,
            fontSizeAnim,
            fontWeightAnim,
            lineLimitAnim
        )
    }
}

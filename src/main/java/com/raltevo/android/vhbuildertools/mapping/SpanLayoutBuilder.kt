/*
 * Maps a row node and its state-dependent progress styles into a RowModel. buildSpanLayout reads
 * the node's styles and takes the first styling block's default dimension as the scale source. It
 * builds an optional conditional transition and splits every styling block into six per-property
 * blocks that keep the default, pressed, hovered, focussed and disabled variants side by side.
 * Those lists go to LayoutModelMapper.toLayoutModel together with the caller's style map,
 * animation list and keepEmpty flag, and with the scale dimension. Its items, properties, rules
 * and extras fill the RowModel along with the first block's order and extraFlag. toStyleRun copies
 * a ProgressItem's six style properties into a ProgressStyle.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model2.RowModel
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.model4.ChildList2
import com.raltevo.android.vhbuildertools.model4.ConditionalStyleTransition
import com.raltevo.android.vhbuildertools.model4.DimensionStyle
import com.raltevo.android.vhbuildertools.model4.ProgressItem
import com.raltevo.android.vhbuildertools.model4.ProgressStyle
import com.raltevo.android.vhbuildertools.model4.ProgressWrapper
import com.raltevo.android.vhbuildertools.model4.RowNode
import com.raltevo.android.vhbuildertools.model4.ScaleMode
import com.raltevo.android.vhbuildertools.model4.ScaleSpec
import com.raltevo.android.vhbuildertools.model4.WhenPredicate

object SpanLayoutBuilder {

    fun buildSpanLayout(
        rowNode: RowNode,
        style: Map<*, *>,
        animation: ArrayList<*>,
        source: LayoutType,
        extraFlag: Boolean = false,
        keepEmpty: Boolean = false
    ): RowModel {
        val segment = rowNode.styles
        val layoutNode = segment?.elements as ChildList2?
        val firstProgress = layoutNode?.stylingBlock?.firstOrNull() as BasicStateStylingBlock<*>?
        val firstRun = firstProgress?.defaultStyle as ProgressStyle?
        // Without a scale on the first style, fall back to fit-width scaling.
        val safeProgress = firstRun?.dimension?.takeIf { it.scale != null } ?: DimensionStyle(
            firstRun?.dimension?.minWidth,
            firstRun?.dimension?.maxWidth,
            ScaleSpec.TextAlignProperty(ScaleMode.FitWidth),
            firstRun?.dimension?.minHeight,
            firstRun?.dimension?.maxHeight,
            firstRun?.dimension?.font,
            firstRun?.dimension?.lineHeight
        )

        // The transition's value must be a ProgressWrapper. Its style may be null, in which case
        // toStyleModel receives only nulls. Each predicate is converted using the source layout
        // type.
        val transition = (segment?.conditionalTransitions as ConditionalStyleTransition<*>?)?.let {
            StyledTransition(
                conditions = it.predicates.map { predicate -> (predicate as WhenPredicate).toCondition(source) },
                duration = it.duration,
                properties = (it.value as ProgressWrapper).style.run {
                    LayoutModelMapper.toStyleModel(
                        this?.appearance,
                        this?.border,
                        this?.font,
                        this?.dimension,
                        this?.flexChild,
                        this?.positioning,
                        null
                    )
                }
            )
        }

        // This is null when the node has no ChildList2 elements. Otherwise it is the block count,
        // which matches the length of each list built below.
        val metrics = layoutNode?.stylingBlock?.size
        // Each block is cast to a ProgressStyle block and wrapped again with a single property per
        // state. The default variant is read directly, while the other four states stay null when
        // their style is absent. The five lists below follow the same pattern for the remaining
        // properties, all in block order.
        val appearances = layoutNode?.stylingBlock?.map {
            (it as BasicStateStylingBlock<ProgressStyle>).run {
                BasicStateStylingBlock(
                    defaultStyle.appearance,
                    pressedStyle?.appearance,
                    hoveredStyle?.appearance,
                    focussedStyle?.appearance,
                    disabledStyle?.appearance
                )
            }
        }
        val ratios = layoutNode?.stylingBlock?.map {
            (it as BasicStateStylingBlock<ProgressStyle>).run {
                BasicStateStylingBlock(
                    defaultStyle.border,
                    pressedStyle?.border,
                    hoveredStyle?.border,
                    focussedStyle?.border,
                    disabledStyle?.border
                )
            }
        }
        val lines = layoutNode?.stylingBlock?.map {
            (it as BasicStateStylingBlock<ProgressStyle>).run {
                BasicStateStylingBlock(
                    defaultStyle.font,
                    pressedStyle?.font,
                    hoveredStyle?.font,
                    focussedStyle?.font,
                    disabledStyle?.font
                )
            }
        }
        val stacks = layoutNode?.stylingBlock?.map {
            (it as BasicStateStylingBlock<ProgressStyle>).run {
                BasicStateStylingBlock(
                    defaultStyle.dimension,
                    pressedStyle?.dimension,
                    hoveredStyle?.dimension,
                    focussedStyle?.dimension,
                    disabledStyle?.dimension
                )
            }
        }
        val slots = layoutNode?.stylingBlock?.map {
            (it as BasicStateStylingBlock<ProgressStyle>).run {
                BasicStateStylingBlock(
                    defaultStyle.flexChild,
                    pressedStyle?.flexChild,
                    hoveredStyle?.flexChild,
                    focussedStyle?.flexChild,
                    disabledStyle?.flexChild
                )
            }
        }
        val bags = layoutNode?.stylingBlock?.map {
            (it as BasicStateStylingBlock<ProgressStyle>).run {
                BasicStateStylingBlock(
                    defaultStyle.positioning,
                    pressedStyle?.positioning,
                    hoveredStyle?.positioning,
                    focussedStyle?.positioning,
                    disabledStyle?.positioning
                )
            }
        }

        // keepEmpty is forwarded unchanged and defaults to false. The dimension chosen above
        // supplies the scale mode.
        val components = LayoutModelMapper.toLayoutModel(
            style = style,
            animation = animation,
            size = metrics,
            colorChange = appearances,
            borderChange = ratios,
            fontChange = lines,
            dimensionChange = stacks,
            flexChildChange = slots,
            positionChange = bags,
            scaleModeModel = safeProgress,
            keepEmpty = keepEmpty
        )

        // This is the first block's default flex-child order. It is 0 when there are no elements,
        // the block list is empty, or the default style, flex-child or order is missing.
        val spacer = layoutNode?.stylingBlock?.takeIf { it.isNotEmpty() }?.get(0)?.run {
            (this as BasicStateStylingBlock<ProgressStyle>).defaultStyle?.flexChild?.order
        } ?: 0

        return RowModel(
            components.items,
            components.properties,
            spacer,
            extraFlag,
            components.rules,
            transition,
            components.extras
        )
    }

    /**
     * Builds a ProgressStyle from the same six properties, keeping each value as it is.
     */
    fun ProgressItem.toStyleRun() = ProgressStyle(
        appearance = appearance,
        border = border,
        font = font,
        dimension = dimension,
        flexChild = flexChild,
        positioning = positioning
    )
}

/*
 * Turns per-child container styling into the models the builder uses, in three shapes: a stateful
 * list path with default, pressed, hovered, focussed and disabled values per child, a stateless
 * list path with one value per child, and a single-element path. Both list paths first pad the
 * inputs into one entry per child, with at least one entry, then fold each property list from the
 * first child onward, so values set by earlier children flow into later ones by being carried
 * forward or merged. The folded lists are joined by index into per-child container properties.
 * Responsive keys are turned into breakpoints, and the child list is sorted with a comparator. The
 * two float-list helpers serve the gap and blur steps of the two list paths.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model2.BasicStateBlockModel
import com.raltevo.android.vhbuildertools.model2.BorderPropertiesModel
import com.raltevo.android.vhbuildertools.model2.Breakpoint
import com.raltevo.android.vhbuildertools.model2.ContainerChildrenModel
import com.raltevo.android.vhbuildertools.model2.ContainerPropertiesBlockState
import com.raltevo.android.vhbuildertools.model2.ContainerPropertiesModel
import com.raltevo.android.vhbuildertools.model2.ContainerPropertiesStateless
import com.raltevo.android.vhbuildertools.model2.ContainerShadowModel
import com.raltevo.android.vhbuildertools.model2.ElementSpec
import com.raltevo.android.vhbuildertools.model2.ElementSpec2
import com.raltevo.android.vhbuildertools.model2.GeneralPropertiesModel
import com.raltevo.android.vhbuildertools.model2.Offset
import com.raltevo.android.vhbuildertools.model2.SolidStroke
import com.raltevo.android.vhbuildertools.model2.StatelessChildrenModel
import com.raltevo.android.vhbuildertools.model2.StatelessStylingBlock
import com.raltevo.android.vhbuildertools.model2.TextStylingPropertiesModel
import com.raltevo.android.vhbuildertools.model2.ThemeColorModel
import com.raltevo.android.vhbuildertools.uz.StyleMerger
import com.raltevo.android.vhbuildertools.model4.BackgroundStyle
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.model4.BorderStylingProperties
import com.raltevo.android.vhbuildertools.model4.ContainerStyle
import com.raltevo.android.vhbuildertools.model4.CrossAxisAlignment
import com.raltevo.android.vhbuildertools.model4.DimensionStyle
import com.raltevo.android.vhbuildertools.model4.FlexChildStyle
import com.raltevo.android.vhbuildertools.model4.GeneralProperties
import com.raltevo.android.vhbuildertools.model4.MainAxisAlignment
import com.raltevo.android.vhbuildertools.model4.OverflowStyle
import com.raltevo.android.vhbuildertools.model4.Shadow
import com.raltevo.android.vhbuildertools.model4.SpacingStylingProperties
import com.raltevo.android.vhbuildertools.model4.StyleEntry
import com.raltevo.android.vhbuildertools.model4.TextStyle2

object LayoutModelMapper {
    /** Keeps the entries whose key names a known breakpoint and keys them by that breakpoint. */
    @JvmStatic
    fun toEnumKeyedMap(map: Map<String, Any?>?): Map<Breakpoint, Any?> {
        // A null map yields an empty map rather than null, so callers never null-check the
        // responsive result.
        if (map == null) return emptyMap()
        // Keys that Breakpoint.fromValue rejects are dropped, and the !! below relies on this
        // filter running first. If two string keys resolve to the same breakpoint, mapKeys keeps
        // the value of the later entry.
        return map
            .filterKeys { Breakpoint.fromValue(it) != null }
            .mapKeys { (k, _) -> Breakpoint.fromValue(k)!! }
            .toMap()
    }

    /** Carries each state's last non-null value forward; missing states fall back to the default state. */
    @JvmStatic
    fun toSpacingList(properties: ArrayList<BasicStateStylingBlock<Float?>>): ArrayList<BasicStateBlockModel<Float>?> {
        // One slot per state, shared across every iteration of the map below, so a value set by an
        // earlier entry stays in force until a later entry replaces it.
        var def: Float? = null; var pr: Float? = null; var hv: Float? = null; var fo: Float? = null; var dis: Float? = null
        // The result has exactly one element per input entry, in input order.
        return properties.map { state ->
            state.defaultStyle?.let { def = it }
            // A slot is only overwritten by a non-null value, so once an entry sets pressed, that
            // value keeps applying to later entries that leave pressed null.
            state.pressedStyle?.let { pr = it }
            state.hoveredStyle?.let { hv = it }
            state.focussedStyle?.let { fo = it }
            state.disabledStyle?.let { dis = it }
            // Until some entry supplies a default, the entry maps to null even if it sets other
            // states; after that, unset states copy the default. Example: [default 4, pressed
            // null] then [default null, pressed 8] gives (4,4,4,4,4) then (4,8,4,4,4).
            def?.let { d ->
                BasicStateBlockModel(d, pr ?: d, hv ?: d, fo ?: d, dis ?: d)
            }
        }.toCollection(arrayListOf())
    }

    /** Carries the last non-null value forward through the entries. */
    @JvmStatic
    fun toDimensionList(properties: ArrayList<StyleEntry<Float?>>): ArrayList<StatelessStylingBlock<Float>?> {
        // Holds the latest non-null value seen so far across the entries.
        var current: Float? = null
        return properties.map {
            it.value?. let { v -> current = v }
            // Entries before the first non-null value map to null; later ones repeat the last
            // value seen. Example: [null, 2, null, 5] gives [null, 2, 2, 5].
            current?.let { StatelessStylingBlock(it) }
        }.toCollection(arrayListOf())
    }

    /**
     * Builds the per-child state styling of a container and sorts its children.
     */
    @JvmStatic
    fun toLayoutModel(
        responsive: Map<String, Any?>? = null,
        children: List<Any?> = emptyList(),
        count: Int?,
        alignments: ArrayList<BasicStateStylingBlock<ContainerStyle?>>?,
        backgrounds: ArrayList<BasicStateStylingBlock<BackgroundStyle?>>?,
        borders: ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>? = null,
        dimensions: ArrayList<BasicStateStylingBlock<DimensionStyle?>>? = null,
        flexChildren: ArrayList<BasicStateStylingBlock<FlexChildStyle?>>? = null,
        spacings: ArrayList<BasicStateStylingBlock<SpacingStylingProperties?>>? = null,
        dimension: DimensionStyle? = null,
        hasScroll: Boolean = false,
        forceScroll: Boolean = false,
    ): ContainerChildrenModel {
        // One scratch list per property. The loop below adds exactly one block per child to each,
        // so all of them end up the same length and can be indexed together.
        val stateAlignmentList = ArrayList<BasicStateStylingBlock<MainAxisAlignment?>>()
        val stateCrossAxisArrangementList = ArrayList<BasicStateStylingBlock<CrossAxisAlignment?>>()
        val stateBordersList = ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>()
        val stateOverflowList = ArrayList<BasicStateStylingBlock<OverflowStyle?>>()
        val stateShadowList = ArrayList<BasicStateStylingBlock<Shadow?>>()
        val stateGapList = ArrayList<BasicStateStylingBlock<Float?>>()
        val stateBlurList = ArrayList<BasicStateStylingBlock<Float?>>()
        val stateGeneralPropertiesList = ArrayList<BasicStateStylingBlock<GeneralProperties?>>()

        // A null, zero or negative count still produces one child entry, so none of the per-child
        // lists comes out empty. Example: count null gives 1, count 3 gives 3.
        val actualChildrenSize = if ((count ?: 0) > 0) count!! else 1
        //Create per-state entries for children
        for (i in 0 until actualChildrenSize) {
            // Children past the end of alignments, or with no default alignment, get FlexStart as
            // their default, so the default slot of every main-axis block is non-null.
            val defaultAlignment =
                alignments?.getOrNull(i)?.defaultStyle?.alignment ?: MainAxisAlignment.FlexStart

            stateAlignmentList.add(
                BasicStateStylingBlock(
                    defaultStyle = defaultAlignment,
                    pressedStyle = alignments?.getOrNull(i)?.pressedStyle?.alignment,
                    hoveredStyle = alignments?.getOrNull(i)?.hoveredStyle?.alignment,
                    focussedStyle = alignments?.getOrNull(i)?.focussedStyle?.alignment,
                    disabledStyle = alignments?.getOrNull(i)?.disabledStyle?.alignment,
                )
            )
            // Cross-axis arrangement is read from the same container styles as the main-axis
            // alignment, again with FlexStart as the default fallback.
            val defaultCrossAxis =
                alignments?.getOrNull(i)?.defaultStyle?.arrangement ?: CrossAxisAlignment.FlexStart

            stateCrossAxisArrangementList.add(
                BasicStateStylingBlock(
                    defaultStyle = defaultCrossAxis,
                    pressedStyle = alignments?.getOrNull(i)?.pressedStyle?.arrangement,
                    hoveredStyle = alignments?.getOrNull(i)?.hoveredStyle?.arrangement,
                    focussedStyle = alignments?.getOrNull(i)?.focussedStyle?.arrangement,
                    disabledStyle = alignments?.getOrNull(i)?.disabledStyle?.arrangement,
                )
            )

            // Borders are copied state by state with no fallback; defaults and resolution are left
            // to BorderMapper.mapBorderBlocks.
            stateBordersList.add(
                BasicStateStylingBlock(
                    defaultStyle = borders?.getOrNull(i)?.defaultStyle,
                    pressedStyle = borders?.getOrNull(i)?.pressedStyle,
                    hoveredStyle = borders?.getOrNull(i)?.hoveredStyle,
                    focussedStyle = borders?.getOrNull(i)?.focussedStyle,
                    disabledStyle = borders?.getOrNull(i)?.disabledStyle,
                )
            )
            // Overflow, shadow, gap and blur all come from the container style of the same child
            // and state. Missing entries stay null here and are resolved in the folds further
            // down.
            stateOverflowList.add(
                BasicStateStylingBlock(
                    defaultStyle = alignments?.getOrNull(i)?.defaultStyle?.overflow,
                    pressedStyle = alignments?.getOrNull(i)?.pressedStyle?.overflow,
                    hoveredStyle = alignments?.getOrNull(i)?.hoveredStyle?.overflow,
                    focussedStyle = alignments?.getOrNull(i)?.focussedStyle?.overflow,
                    disabledStyle = alignments?.getOrNull(i)?.disabledStyle?.overflow,
                )
            )
            stateShadowList.add(
                BasicStateStylingBlock(
                    defaultStyle = alignments?.getOrNull(i)?.defaultStyle?.shadow,
                    pressedStyle = alignments?.getOrNull(i)?.pressedStyle?.shadow,
                    hoveredStyle = alignments?.getOrNull(i)?.hoveredStyle?.shadow,
                    focussedStyle = alignments?.getOrNull(i)?.focussedStyle?.shadow,
                    disabledStyle = alignments?.getOrNull(i)?.disabledStyle?.shadow,
                )
            )
            stateGapList.add(
                BasicStateStylingBlock(
                    defaultStyle = alignments?.getOrNull(i)?.defaultStyle?.gap,
                    pressedStyle = alignments?.getOrNull(i)?.pressedStyle?.gap,
                    hoveredStyle = alignments?.getOrNull(i)?.hoveredStyle?.gap,
                    focussedStyle = alignments?.getOrNull(i)?.focussedStyle?.gap,
                    disabledStyle = alignments?.getOrNull(i)?.disabledStyle?.gap,
                )
            )
            stateBlurList.add(
                BasicStateStylingBlock(
                    defaultStyle = alignments?.getOrNull(i)?.defaultStyle?.blur,
                    pressedStyle = alignments?.getOrNull(i)?.pressedStyle?.blur,
                    hoveredStyle = alignments?.getOrNull(i)?.hoveredStyle?.blur,
                    focussedStyle = alignments?.getOrNull(i)?.focussedStyle?.blur,
                    disabledStyle = alignments?.getOrNull(i)?.disabledStyle?.blur,
                )
            )
            // The explicit dimension only overrides the first child's default state
            val defaultDim =
                when {
                    // Only the first child's default dimension comes from the explicit dimension
                    // argument. Its other states, and every other child, still read from
                    // dimensions.
                    i == 0 && dimension != null -> dimension
                    // A null dimensions list leaves the default dimension null for children after
                    // the first. It is also null for the first child when no explicit dimension is
                    // given.
                    dimensions != null -> dimensions.getOrNull(i)?.defaultStyle
                    else -> null
                }
            // The default state of a child's general properties bundles its dimension, spacing,
            // flex-child and background styles.
            val defaultGeneralPropertiesState =
                GeneralProperties(
                    dimension = defaultDim,
                    spacingStyles = spacings?.getOrNull(i)?.defaultStyle,
                    flexChildStyles = flexChildren?.getOrNull(i)?.defaultStyle,
                    background = backgrounds?.getOrNull(i)?.defaultStyle,
                )

            // Every state gets a GeneralProperties object even when all four of its fields are
            // null, so ModelMapper2 receives five non-null states per child.
            stateGeneralPropertiesList.add(
                BasicStateStylingBlock(
                    defaultStyle = defaultGeneralPropertiesState,
                    pressedStyle =  GeneralProperties(
                        dimension = dimensions?.getOrNull(i)?.pressedStyle,
                        spacingStyles = spacings?.getOrNull(i)?.pressedStyle,
                        flexChildStyles = flexChildren?.getOrNull(i)?.pressedStyle,
                        background = backgrounds?.getOrNull(i)?.pressedStyle
                    ),
                    hoveredStyle =  GeneralProperties(
                        dimension = dimensions?.getOrNull(i)?.hoveredStyle,
                        spacingStyles = spacings?.getOrNull(i)?.hoveredStyle,
                        flexChildStyles = flexChildren?.getOrNull(i)?.hoveredStyle,
                        background = backgrounds?.getOrNull(i)?.hoveredStyle
                    ),
                    focussedStyle = GeneralProperties(
                        dimension = dimensions?.getOrNull(i)?.focussedStyle,
                        spacingStyles = spacings?.getOrNull(i)?.focussedStyle,
                        flexChildStyles = flexChildren?.getOrNull(i)?.focussedStyle,
                        background = backgrounds?.getOrNull(i)?.focussedStyle
                    ),
                    disabledStyle = GeneralProperties(
                        dimension = dimensions?.getOrNull(i)?.disabledStyle,
                        spacingStyles = spacings?.getOrNull(i)?.disabledStyle,
                        flexChildStyles = flexChildren?.getOrNull(i)?.disabledStyle,
                        background = backgrounds?.getOrNull(i)?.disabledStyle
                    ),
                )
            )
        }

        //Align children
        val childrenAlignment = run {
            // These slots carry the last seen value of each state across children, so a child
            // inherits alignment states that earlier children set.
            var base: MainAxisAlignment? = null
            var pressed: MainAxisAlignment? = null
            var hovered: MainAxisAlignment? = null
            var focussed: MainAxisAlignment? = null
            var disabled: MainAxisAlignment? = null

            // Mapping over the per-child list yields one resolved alignment per child, in child
            // order.
            stateAlignmentList.map { block ->
                block.defaultStyle?.let { base = it }

                block.pressedStyle?.let { pressed = it }
                block.hoveredStyle?.let { hovered = it }
                block.focussedStyle?.let { focussed = it }
                block.disabledStyle?.let { disabled = it }
                // A state never set by this child or any earlier one falls back to the running
                // default. Example: child 0 sets pressed Center and child 1 sets nothing, so child
                // 1 resolves pressed to Center and hovered to its own default.
                val pressed2 = pressed ?: base
                val hovered2 = hovered ?: base
                val focussed2 = focussed ?: base
                val disabled2 = disabled ?: base

                // Each resolved block is converted by AlignmentMapper, giving one main-axis entry
                // per child.
                AlignmentMapper.mapMainAxisAlignmentBlock(BasicStateStylingBlock(base, pressed2, hovered2, focussed2, disabled2))
            }
        }
            .ifEmpty { null } ?:
        listOf(AlignmentMapper.mapMainAxisAlignmentBlock(BasicStateStylingBlock(MainAxisAlignment.FlexStart)))

        //Align Cross Axis
        val childrenCrossAxisAlignment = run {
            var base: CrossAxisAlignment? = null
            var pressed: CrossAxisAlignment? = null
            var hovered: CrossAxisAlignment? = null
            var focussed: CrossAxisAlignment? = null
            var disabled: CrossAxisAlignment? = null

            stateCrossAxisArrangementList.map { block ->
                block.defaultStyle?.let { base = it }
                block.pressedStyle?.let { pressed = it }
                block.hoveredStyle?.let { hovered = it }
                block.focussedStyle?.let { focussed = it }
                block.disabledStyle?.let { disabled = it }

                // Same carry-forward rule as the main-axis fold: an unset state takes the last
                // value from earlier children, or else the running default.
                val pressed2 = pressed ?: base
                val hovered2 = hovered ?: base
                val focussed2 = focussed ?: base
                val disabled2 = disabled ?: base

                AlignmentMapper.mapCrossAxisAlignmentBlock(BasicStateStylingBlock(base, pressed2, hovered2, focussed2, disabled2))
            }
        }
            .ifEmpty { null } ?:
        listOf(AlignmentMapper.mapCrossAxisAlignmentBlock(BasicStateStylingBlock(CrossAxisAlignment.FlexStart)))

        //Resolve border states
        val orderedBorderProperties =
            BorderMapper.mapBorderBlocks(stateBordersList, hasScroll)
        //Resolve shadow states, merging each state with its previous value
        val shadowProperties = run {
            // The default shadow is merged with the previous default on every child, so defaults
            // accumulate across children.
            var base: Shadow? = null
            var pressed: Shadow? = null
            var hovered: Shadow? = null
            var focussed: Shadow? = null
            var disabled: Shadow? = null

            stateShadowList.map { block ->
                base = DimensionMapper.mergeShadow(block.defaultStyle, base)
                // Unlike alignment, a state slot is reset to null when the current child leaves
                // that state unset. A pressed shadow therefore only merges with the previous one
                // when consecutive children both set it.
                pressed = block.pressedStyle?.let { DimensionMapper.mergeShadow(it, pressed) }
                hovered = block.hoveredStyle?.let { DimensionMapper.mergeShadow(it, hovered) }
                focussed = block.focussedStyle?.let { DimensionMapper.mergeShadow(it, focussed) }
                disabled = block.disabledStyle?.let { DimensionMapper.mergeShadow(it, disabled) }

                // Each state is merged over the accumulated default, so a state that sets only
                // part of a shadow takes the rest from the default. The merged value is not stored
                // back into the slot.
                val pressed2 = DimensionMapper.mergeShadow(pressed, base)
                val hovered2 = DimensionMapper.mergeShadow(hovered, base)
                val focussed2 = DimensionMapper.mergeShadow(focussed, base)
                val disabled2 = DimensionMapper.mergeShadow(disabled, base)

                // The merged states are then converted with DimensionMapper.mapShadow into the
                // model form.
                BasicStateStylingBlock(base, pressed2, hovered2, focussed2, disabled2)
                    .let { bs ->
                        val default = bs.defaultStyle?.let { DimensionMapper.mapShadow(it) } ?:
                        ContainerShadowModel(offset2 = Offset(0,0), color = ThemeColorModel(null, null), blur = 0.toFloat(), spread = 0.toFloat())
                        // The default falls back to a shadow with zero offset, blur and spread and
                        // an unset colour when nothing has been accumulated. Other states stay
                        // null when both their own value and the default are null.
                        val pressed = bs.pressedStyle?.let { DimensionMapper.mapShadow(it) }
                        val hovered = bs.hoveredStyle?.let { DimensionMapper.mapShadow(it) }
                        val focussed = bs.focussedStyle?.let { DimensionMapper.mapShadow(it) }
                        val disabled = bs.disabledStyle?.let { DimensionMapper.mapShadow(it) }
                        BasicStateBlockModel(default, pressed, hovered, focussed, disabled)
                    }
            }
        }

        // With forceScroll, every child gets Scroll and the collected overflow styles are ignored.
        // hasScroll, by contrast, is only passed to the border step.
        val orderedOverflowProperties =
            if (forceScroll) {
                ArrayList<BasicStateBlockModel<ElementSpec2>>(actualChildrenSize).apply {
                    // Exactly actualChildrenSize entries are added, matching the length of the
                    // other per-child lists.
                    repeat(actualChildrenSize) {
                        add(BasicStateBlockModel(ElementSpec2.Scroll))
                    }
                }
            } else {
                // Otherwise overflow follows the alignment rule: non-null values persist into
                // later children, and unset states copy the running default.
                var defaultState: OverflowStyle? = null
                var pressedState: OverflowStyle? = null
                var hoveredState: OverflowStyle? = null
                var focussedState: OverflowStyle? = null
                var disabledState: OverflowStyle? = null

                stateOverflowList.map { rawState ->
                    rawState.defaultStyle?.let { v -> defaultState = v }
                    rawState.pressedStyle?.let { v -> pressedState = v }
                    rawState.hoveredStyle?.let { v -> hoveredState = v }
                    rawState.focussedStyle?.let { v -> focussedState = v }
                    rawState.disabledStyle?.let { v -> disabledState = v }

                    BasicStateStylingBlock(
                        defaultState,
                        pressedState ?: defaultState,
                        hoveredState ?: defaultState,
                        focussedState ?: defaultState,
                        disabledState ?: defaultState,
                    ).let { bs ->
                        val default = bs.defaultStyle?.let { OverflowMapper.mapOverflow(it) } ?: ElementSpec2.Visible
                        // The default becomes Visible when no child so far has set an overflow.
                        // Other states map to null only when both their own slot and the default
                        // are null.
                        val pressed = bs.pressedStyle?.let { OverflowMapper.mapOverflow(it) }
                        val hovered = bs.hoveredStyle?.let { OverflowMapper.mapOverflow(it) }
                        val focussed = bs.focussedStyle?.let { OverflowMapper.mapOverflow(it) }
                        val disabled = bs.disabledStyle?.let { OverflowMapper.mapOverflow(it) }
                        BasicStateBlockModel(default, pressed, hovered, focussed, disabled)
                    }
                }
            }

        //Resolve gap and blur states
        val orderedStateGapList = toSpacingList(stateGapList)
        // Gap and blur go through toSpacingList, so a child maps to null until some child at or
        // before it sets a default gap or blur.
        val orderedStateBlurList = toSpacingList(stateBlurList)

        val childProperties = ArrayList<ContainerPropertiesBlockState>()
        // Each list here holds one entry per child, so index i addresses the same child in every
        // folded list. That is why the alignment lists can be indexed directly.
        for (i in 0 until stateGeneralPropertiesList.size) {
            childProperties.add(
                ContainerPropertiesBlockState(
                    childrenCrossAxisAlignment[i],
                    childrenAlignment[i],
                    orderedBorderProperties.getOrNull(i),
                    shadowProperties.getOrNull(i),
                    orderedOverflowProperties.getOrNull(i),
                    orderedStateGapList.getOrNull(i),
                    orderedStateBlurList.getOrNull(i),
                )
            )
        }

        // General properties for all states of all children go to
        // ModelMapper2.mapGeneralPropertiesBlocks as one list. The stateless path instead merges
        // them across children here.
        val containerChildren = ModelMapper2.mapGeneralPropertiesBlocks(stateGeneralPropertiesList)
        // Unknown breakpoint keys are dropped, and a null responsive map becomes an empty one.
        val responsiveMap = toEnumKeyedMap(responsive)

        //Sort the children
        val mapedChildren = children
            .sortedWith(ChildOrderComparator())

        // Children are sorted into a new list by ChildOrderComparator. Kotlin's sortedWith is
        // stable, so children that compare equal keep their input order. The styling lists are
        // sized by count, not by the number of children.
        return ContainerChildrenModel(containerChildren, responsiveMap, childProperties, mapedChildren)
    }

    /**
     * Builds the stateless per-child styling of a container and sorts its children.
     */
    @JvmStatic
    fun toStyledLayoutModel(
        responsive: Map<String, Any?>? = null,
        children: List<Any?> = emptyList(),
        count: Int,
        alignments: ArrayList<StyleEntry<ContainerStyle?>>?,
        backgrounds: ArrayList<StyleEntry<BackgroundStyle?>>?,
        borders: ArrayList<StyleEntry<BorderStylingProperties?>>? = null,
        dimensions: ArrayList<StyleEntry<DimensionStyle?>>? = null,
        flexChildren: ArrayList<StyleEntry<FlexChildStyle?>>? = null,
        spacings: ArrayList<StyleEntry<SpacingStylingProperties?>>? = null,
    ): StatelessChildrenModel {
        // Same scratch lists as the stateful path, but each child contributes a single StyleEntry
        // instead of five states.
        val stateAlignmentList = ArrayList<StyleEntry<MainAxisAlignment?>>()
        val stateCrossAxisArrangementList = ArrayList<StyleEntry<CrossAxisAlignment?>>()
        val stateBordersList = ArrayList<StyleEntry<BorderStylingProperties?>>()
        val stateOverflowList = ArrayList<StyleEntry<OverflowStyle?>>()
        val stateShadowList = ArrayList<StyleEntry<Shadow?>>()
        val stateGapList = ArrayList<StyleEntry<Float?>>()
        val stateBlurList = ArrayList<StyleEntry<Float?>>()
        val stateGeneralPropertiesList = ArrayList<StyleEntry<GeneralProperties>>()

        // count is non-null here, but a zero or negative count still yields one entry.
        val actualChildrenSize = if (count > 0) count else 1
        //Create per-state entries for children
        for (i in 0 until actualChildrenSize) {
            // Unlike the stateful path, a missing alignment or arrangement is stored as null; no
            // FlexStart default is applied at this point.
            val defaultAlignment = alignments?.getOrNull(i)?.value?.alignment
            stateAlignmentList.add(StyleEntry(defaultAlignment))

            val defaultCrossAxis = alignments?.getOrNull(i)?.value?.arrangement
            stateCrossAxisArrangementList.add(StyleEntry(defaultCrossAxis))

            val borderDefault = borders?.getOrNull(i)?.value
            stateBordersList.add(StyleEntry(borderDefault))

            val defaultOverflow = alignments?.getOrNull(i)?.value?.overflow
            stateOverflowList.add(StyleEntry(defaultOverflow))

            val defaultShadow = alignments?.getOrNull(i)?.value?.shadow
            stateShadowList.add(StyleEntry(defaultShadow))


            val defaultGap = alignments?.getOrNull(i)?.value?.gap
            stateGapList.add(StyleEntry(defaultGap))
            val defaultBlur = alignments?.getOrNull(i)?.value?.blur
            stateBlurList.add(StyleEntry(defaultBlur))

            val defaultGeneralPropertiesState =
                GeneralProperties(
                    dimension = dimensions?.getOrNull(i)?.value,
                    spacingStyles = spacings?.getOrNull(i)?.value,
                    flexChildStyles = flexChildren?.getOrNull(i)?.value,
                    background = backgrounds?.getOrNull(i)?.value,
                )
            // Each child's general properties are stored as given; merging with earlier children
            // happens in the fold further down.
            stateGeneralPropertiesList.add(StyleEntry(defaultGeneralPropertiesState))
        }

        //Align children
        val childrenAlignment = run {
            // current keeps the last non-null alignment across children. If no child has set one
            // yet, null is what gets passed to mapMainAxisAlignment.
            var current: MainAxisAlignment? = null
            stateAlignmentList.map {
                it.value?.let { v -> current = v }
                StatelessStylingBlock(AlignmentMapper.mapMainAxisAlignment(current))
            }
        }
            .ifEmpty { null } ?:
            listOf(StatelessStylingBlock(AlignmentMapper.mapMainAxisAlignment(MainAxisAlignment.FlexStart)))

        //Align Cross Axis
        val childrenCrossAxis = run {
            // Cross-axis values carry forward the same way, and null is passed on until some child
            // sets an arrangement.
            var current: CrossAxisAlignment? = null
            stateCrossAxisArrangementList.map {
                it.value?.let { v -> current = v }
                StatelessStylingBlock(AlignmentMapper.mapCrossAxisAlignment(current))
            }
        }
            .ifEmpty { null } ?:
            listOf(StatelessStylingBlock(AlignmentMapper.mapCrossAxisAlignment(CrossAxisAlignment.FlexStart)))

        //Resolve borders, merging each entry with the previous one
        val orderedBorderProperties = run {
            // Each entry is merged with the accumulated border through BorderMapper.mergeBorder,
            // and the result becomes the new accumulator. Later children therefore inherit any
            // border parts they do not set.
            var current: BorderStylingProperties? = null
            stateBordersList.map {
                current = BorderMapper.mergeBorder(it.value, current)
                // The false flag differs from toStyleModel, which passes true. While nothing has
                // been accumulated, a border built from zeros, an unset colour and SolidStroke is
                // used instead.
                val border = current?.let { merged -> BorderMapper.mapBorder(merged, false) }
                    ?: BorderPropertiesModel(0f, ThemeColorModel(null, null), listOf(0f, 0f, 0f, 0f), SolidStroke, false)
                StatelessStylingBlock(border)
            }
        }

        //Resolve shadows, merging each entry with the previous one
        val borderShadowProperties = run {
            var current: Shadow? = null
            stateShadowList.map {
                // Shadows fold the same way as borders: each entry is merged with the accumulated
                // shadow. A zeroed shadow with an unset colour is used while nothing has been
                // accumulated.
                current = DimensionMapper.mergeShadow(it.value, current)
                val shadow = current?.let { merged -> DimensionMapper.mapShadow(merged) }
                    ?: ContainerShadowModel(offset2 = Offset(0,0), color = ThemeColorModel(null, null), blur = 0.toFloat(), spread = 0.toFloat())
                StatelessStylingBlock(shadow)
            }
        }

        //Resolve overflow
        val orderedOverflowProperties = run {
            var current: OverflowStyle? = null
            stateOverflowList.map {
                // The last non-null overflow carries forward, with Visible before any child sets
                // one, so every entry is non-null.
                it.value?.let { v -> current = v }
                StatelessStylingBlock(OverflowMapper.mapOverflow(current ?: OverflowStyle.Visible))
            }
        }
        //Resolve gap and blur
        val orderedStateGapList = toDimensionList(stateGapList)
        // Gap and blur entries stay null until the first child that sets them, then repeat the
        // last value set.
        val orderedStateBlurList = toDimensionList(stateBlurList)

        val childProperties = ArrayList<ContainerPropertiesStateless>()
        // Every list used here was built with one entry per child, so index i lines up across all
        // of them.
        for (i in 0 until stateGeneralPropertiesList.size) {
            childProperties.add(
                ContainerPropertiesStateless(
                    childrenCrossAxis[i],
                    childrenAlignment[i],
                    orderedBorderProperties.getOrNull(i),
                    borderShadowProperties.getOrNull(i),
                    orderedOverflowProperties.getOrNull(i),
                    orderedStateGapList.getOrNull(i),
                    orderedStateBlurList.getOrNull(i),
                )
            )
        }

        //Merge each child's general properties with the previous child's
        val containerChildren = run {
            // current holds the merged general properties of all earlier children, so each child's
            // result is layered on top of everything before it.
            var current: GeneralProperties? = null
            stateGeneralPropertiesList.map {
                val general = it.value
                // A fresh GeneralProperties is built from the child's fields and merged with the
                // running value. The cast throws ClassCastException if StyleMerger.merge returns
                // another type.
                val merged = StyleMerger.merge(
                    GeneralProperties(
                        dimension = general.dimension,
                        spacingStyles = general.spacingStyles,
                        flexChildStyles = general.flexChildStyles,
                        background = general.background,
                    ),
                    current,
                ) as GeneralProperties
                // The merged result is stored, not the raw entry, so a value set by child 0 still
                // reaches child 3 through children that leave it unset.
                current = merged
                StatelessStylingBlock(
                    ModelMapper2.mapGeneralProperties(
                        merged.dimension,
                        merged.spacingStyles,
                        merged.flexChildStyles,
                        merged.background,
                    )
                )
            }
        }
        // Breakpoint conversion and sorting mirror the stateful path, except that
        // StatelessChildOrderComparator does the ordering.
        val responsiveMap = toEnumKeyedMap(responsive)
        //Sort the children
        val mapedChildren = children.sortedWith(StatelessChildOrderComparator())

        return StatelessChildrenModel(containerChildren, responsiveMap, childProperties, mapedChildren)
    }
    /**
     * Builds the element spec of a single container from its styles.
     */
    @JvmStatic
    fun toStyleModel(
        styles: ContainerStyle?,
        background: BackgroundStyle?,
        borders: BorderStylingProperties?,
        dimension: DimensionStyle?,
        flex: FlexChildStyle?,
        spacings: SpacingStylingProperties?,
        text: TextStyle2?,
    ): ElementSpec {
        // General properties stay null only when dimension, spacings, flex and background are all
        // null. One non-null input is enough for all four to be mapped together.
        val properties: GeneralPropertiesModel? =
            if (dimension == null && spacings == null && flex == null && background == null) null else
                ModelMapper2.mapGeneralProperties(dimension, spacings, flex, background)

        // Each container field is mapped only when present, so absent styles stay null here and
        // get no FlexStart or Visible default as in the list paths.
        val crossAlignment = styles?.arrangement?.let { AlignmentMapper.mapCrossAxisAlignment(it) }
        val alignment = styles?.alignment?.let { AlignmentMapper.mapMainAxisAlignment(it) }
        val shadow = styles?.shadow?.let { DimensionMapper.mapShadow(it) }
        // Borders are mapped with the true flag, where the stateless list path passes false.
        val borderStyle = borders?.let { BorderMapper.mapBorder(it, true) }
        // Gap and blur pass through unchanged.
        val gap = styles?.gap
        val blur = styles?.blur
        val overflow = styles?.overflow?.let { OverflowMapper.mapOverflow(it) }

        // The container model is always built, even when every field in it is null.
        val containerStyle: ContainerPropertiesModel = ContainerPropertiesModel(
            crossAlign = crossAlignment,
            align = alignment,
            stylesBorder = borderStyle,
            stylesShadow = shadow,
            childOverflow = overflow,
            gap = gap,
            blur = blur,
        )

        // Text styling is mapped on its own, apart from the container styles; what a null text
        // yields depends on PropertyMapper.mapTextStyle.
        val properties2: TextStylingPropertiesModel? = PropertyMapper.mapTextStyle(text)

        val elementSpec: ElementSpec = ElementSpec(
            properties = properties,
            containerStyle = containerStyle,
            textStylingProperties = properties2,
        )
        return elementSpec
    }
}

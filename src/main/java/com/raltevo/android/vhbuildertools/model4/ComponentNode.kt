package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.j
import kotlinx.serialization.UnknownFieldException

/**
 * Closed set of node kinds. Each subclass wraps one model in a single required element named
 * "node" and has its own hand-written Serializer object.
 */
@j
sealed class ComponentNode {

    /**
     * Holds the one shared serializer for the whole hierarchy. Container nodes get it from
     * serializer() whenever they build child serializers, so nested trees of any depth go through
     * the same instance.
     */
    companion object {
        // polymorphic serializer covering every node kind
        private val lazySerializer = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // This list has to name every subclass of the sealed class. A subclass added to the
            // class but not to the list is left out of this serializer, even though it compiles.
            // All 25 subclasses are listed here.
            com.raltevo.android.vhbuildertools.xz.l(com.raltevo.android.vhbuildertools.xz.u.b(ComponentNode::class)) { arrayOf(AccessibilityGrouped::class, BasicText::class, BottomSheet::class, CarouselDistribution::class, CloseButton::class, Column::class, CreativeResponse::class, DataIcon::class, DataImage::class, GroupedDistribution::class, OneByOneDistribution::class, Overlay::class, ProgressControl::class, ProgressIndicator::class, RichText::class, Row::class, ScrollableColumn::class, ScrollableRow::class, SlideStateTrigger::class, StaticIcon::class, StaticImage::class, StaticLink::class, ToggleButtonStateTrigger::class, When::class, ZStack::class) }
        }

        /**
         * The first call builds the serializer and later calls reuse it. Container nodes call this
         * from their childSerializers, deserialize and serialize methods, not at class load, so
         * the self-reference in the hierarchy does not recurse while the value is being built.
         */
        fun serializer(): com.raltevo.android.vhbuildertools.xz.b<ComponentNode> {
            return lazySerializer.value
        }
    }

    /**
     * Wraps an AccessibilityGroupNode whose children are fixed to
     * AccessibilityGroupedLayoutChildren. It does not use ComponentNode, so this variant does not
     * nest the hierarchy's own serializer.
     */
    @j
    data class AccessibilityGrouped(val node: AccessibilityGroupNode<AccessibilityGroupedLayoutChildren>) : ComponentNode() {

        companion object {

            /**
             * Always returns the same Serializer object. The class has no type parameters of its
             * own, so there is nothing to pass in.
             */
            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<AccessibilityGrouped> {
                return Serializer
            }
        }

        /**
         * Serializer for one element. The descriptor, childSerializers, deserialize and serialize
         * must all agree on the element at index 0 and on its serializer.
         */
        object Serializer : k0<AccessibilityGrouped> {

            /**
             * The count of 1 must match the number of j(...) calls below. The string is this
             * variant's name in the descriptor.
             */
            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("AccessibilityGrouped", this, 1).apply {
                j("node", false)
            }

            /**
             * Returns the same serializer that deserialize and serialize pass for element 0. If
             * one of them changes, all three have to change together.
             */
            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()))
            }

            /**
             * Reads elements in any order until index -1. Any index other than 0 throws.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): AccessibilityGrouped {
                var decoding = true
                // Bit mask of elements read. Bit 0 stands for "node", so after one read seen is 1.
                var seen = 0
                // Stays null until element 0 is read, which is why the missing-element check below
                // exists.
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    // -1 is the only value that ends the loop normally.
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // The current value is passed back in. If "node" appears twice, the second
                        // read receives the first result instead of starting from null.
                        node = input.w(descriptor, 0, AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()), node)
                        // OR-ing is idempotent: a duplicate "node" keeps seen at 1 (0 or 1 = 1,
                        // then 1 or 1 = 1), so duplicates never trip the required check.
                        seen = seen or 1
                    } else {
                        // An index above 0 cannot belong to this one-element descriptor, so
                        // decoding stops here and nothing is returned.
                        throw UnknownFieldException(index)
                    }
                }
                // Called after the loop ends, before the required check, so the structure is
                // closed even when the check then reacts.
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                // The cast cannot check generic arguments at runtime. It relies on element 0
                // having been read with the serializer built for exactly these type arguments.
                @Suppress("UNCHECKED_CAST")
                return AccessibilityGrouped(node as AccessibilityGroupNode<AccessibilityGroupedLayoutChildren>)
            }

            /**
             * Writes only element 0 and then closes the structure. The order is fixed: the opening
             * call comes first and the closing call last.
             */
            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: AccessibilityGrouped) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()), value.node)
                // Must pair with the opening call above. Every element write has to happen between
                // the two.
                output.a(descriptor)
            }

            /**
             * Returns the same shared value as every other variant. These variants take no type
             * parameters; their generic arguments are fixed in the field type.
             */
            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Text node whose predicates are fixed to WhenPredicate. It holds no child ComponentNode.
     */
    @j
    data class BasicText(val node: TextNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<BasicText> {
                return Serializer
            }
        }

        object Serializer : k0<BasicText> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("BasicText", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(TextNode.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern as AccessibilityGrouped: the loop runs until -1, an index above
             * 0 throws, and bit 0 of seen records "node".
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): BasicText {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // The previous value is passed so that a repeated "node" replaces the
                        // earlier one. seen stays 1.
                        node = input.w(descriptor, 0, TextNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return BasicText(node as TextNode<WhenPredicate>)
            }

            /**
             * Writes only the "node" element, using the same TextNode serializer that decoding
             * uses.
             */
            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: BasicText) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, TextNode.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Container variant. Its model is parameterised by ComponentNode, so decoding it recurses into
     * the shared polymorphic serializer for child nodes.
     */
    @j
    data class BottomSheet(val node: BottomSheetModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<BottomSheet> {
                return Serializer
            }
        }

        object Serializer : k0<BottomSheet> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("BottomSheet", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                // ComponentNode.serializer() is resolved on each call, after the lazy value exists
                // or while it is being built by another thread.
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(BottomSheetModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * Decodes one required "node" element. Child nodes inside it are decoded by the
             * polymorphic serializer, to any depth the input holds.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): BottomSheet {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Deep input leads to deep recursion through ComponentNode.serializer(),
                        // one nesting level per level of the tree.
                        node = input.w(descriptor, 0, BottomSheetModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return BottomSheet(node as BottomSheetModel<ComponentNode, WhenPredicate>)
            }

            /**
             * Serialization recurses the same way for child nodes that the decode path does.
             */
            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: BottomSheet) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, BottomSheetModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Carousel variant. Only its predicates are parameterised, with WhenPredicate, and it holds no
     * child ComponentNode.
     */
    @j
    data class CarouselDistribution(val node: CarouselNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<CarouselDistribution> {
                return Serializer
            }
        }

        object Serializer : k0<CarouselDistribution> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("CarouselDistribution", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(CarouselNode.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same one-element decode pattern: -1 ends the loop, index 0 reads "node", any other
             * index throws.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): CarouselDistribution {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, CarouselNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return CarouselDistribution(node as CarouselNode<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: CarouselDistribution) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, CarouselNode.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Container variant using ButtonNode2 with ComponentNode children and WhenPredicate
     * predicates.
     */
    @j
    data class CloseButton(val node: ButtonNode2<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<CloseButton> {
                return Serializer
            }
        }

        object Serializer : k0<CloseButton> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("CloseButton", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(ButtonNode2.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Its child nodes recurse into the shared polymorphic
             * serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): CloseButton {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, ButtonNode2.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return CloseButton(node as ButtonNode2<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: CloseButton) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, ButtonNode2.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Column layout. The model type is named in full to avoid a clash with the Column subclass
     * name in this scope.
     */
    @j
    data class Column(val node: com.raltevo.android.vhbuildertools.model4.ColumnNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<Column> {
                return Serializer
            }
        }

        object Serializer : k0<Column> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("Column", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                // Uses the fully qualified ColumnNode. A bare ColumnNode would resolve by normal
                // scope rules, which is why the full name is spelled out.
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.ColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Its children recurse into the polymorphic serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): Column {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return Column(node as com.raltevo.android.vhbuildertools.model4.ColumnNode<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: Column) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Container variant whose model carries child ComponentNodes as well as WhenPredicate
     * predicates.
     */
    @j
    data class CreativeResponse(val node: CreativeNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<CreativeResponse> {
                return Serializer
            }
        }

        object Serializer : k0<CreativeResponse> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("CreativeResponse", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(CreativeNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element, decoded with the CreativeNode serializer built from the
             * hierarchy serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): CreativeResponse {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, CreativeNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return CreativeResponse(node as CreativeNode<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: CreativeResponse) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, CreativeNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Icon variant with WhenPredicate predicates only. The model type is fully qualified.
     */
    @j
    data class DataIcon(val node: com.raltevo.android.vhbuildertools.model4.DataIconNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<DataIcon> {
                return Serializer
            }
        }

        object Serializer : k0<DataIcon> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("DataIcon", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.DataIconNode.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern. A missing "node" leaves seen at 0.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): DataIcon {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.DataIconNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return DataIcon(node as com.raltevo.android.vhbuildertools.model4.DataIconNode<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: DataIcon) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.DataIconNode.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Note that this variant wraps ButtonNode<WhenPredicate>, not an image-named model.
     * Serialization goes by this field type and not by the class name.
     */
    @j
    data class DataImage(val node: ButtonNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<DataImage> {
                return Serializer
            }
        }

        object Serializer : k0<DataImage> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("DataImage", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(ButtonNode.serializer(WhenPredicate.serializer()))
            }

            /**
             * Decodes "node" with the ButtonNode serializer. Changing the field type means
             * changing every ButtonNode reference in this object.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): DataImage {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, ButtonNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return DataImage(node as ButtonNode<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: DataImage) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, ButtonNode.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Group variant with WhenPredicate predicates and no child ComponentNode.
     */
    @j
    data class GroupedDistribution(val node: GroupNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<GroupedDistribution> {
                return Serializer
            }
        }

        object Serializer : k0<GroupedDistribution> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("GroupedDistribution", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(GroupNode.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern: one required element, and an unknown index throws.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): GroupedDistribution {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, GroupNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return GroupedDistribution(node as GroupNode<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: GroupedDistribution) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, GroupNode.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * One-by-one variant. Its model takes only WhenPredicate.
     */
    @j
    data class OneByOneDistribution(val node: OneByOneDistributionModel<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<OneByOneDistribution> {
                return Serializer
            }
        }

        object Serializer : k0<OneByOneDistribution> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("OneByOneDistribution", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(OneByOneDistributionModel.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern. A duplicate "node" reuses the previous value.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): OneByOneDistribution {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, OneByOneDistributionModel.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return OneByOneDistribution(node as OneByOneDistributionModel<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: OneByOneDistribution) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, OneByOneDistributionModel.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Overlay container. Its children recurse into the hierarchy serializer.
     */
    @j
    data class Overlay(val node: OverlayModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<Overlay> {
                return Serializer
            }
        }

        object Serializer : k0<Overlay> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("Overlay", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(OverlayModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Nested nodes decode through ComponentNode.serializer().
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): Overlay {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, OverlayModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return Overlay(node as OverlayModel<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: Overlay) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, OverlayModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Progress control container with a fully qualified model type and ComponentNode children.
     */
    @j
    data class ProgressControl(val node: com.raltevo.android.vhbuildertools.model4.ProgressControlNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<ProgressControl> {
                return Serializer
            }
        }

        object Serializer : k0<ProgressControl> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("ProgressControl", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.ProgressControlNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Its children recurse into the polymorphic serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ProgressControl {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ProgressControlNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ProgressControl(node as com.raltevo.android.vhbuildertools.model4.ProgressControlNode<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ProgressControl) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ProgressControlNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Progress indicator with WhenPredicate predicates only.
     */
    @j
    data class ProgressIndicator(val node: ProgressIndicatorModel<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<ProgressIndicator> {
                return Serializer
            }
        }

        object Serializer : k0<ProgressIndicator> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("ProgressIndicator", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(ProgressIndicatorModel.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern: -1 ends the loop, index 0 reads "node", any other index throws.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ProgressIndicator {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, ProgressIndicatorModel.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ProgressIndicator(node as ProgressIndicatorModel<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ProgressIndicator) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, ProgressIndicatorModel.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Rich text variant. The model type is fully qualified and takes only WhenPredicate.
     */
    @j
    data class RichText(val node: com.raltevo.android.vhbuildertools.model4.RichTextNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<RichText> {
                return Serializer
            }
        }

        object Serializer : k0<RichText> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("RichText", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.RichTextNode.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern. A missing "node" leaves seen at 0.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): RichText {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.RichTextNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return RichText(node as com.raltevo.android.vhbuildertools.model4.RichTextNode<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: RichText) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.RichTextNode.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Row layout. The model is fully qualified to avoid a clash with the Row subclass name.
     */
    @j
    data class Row(val node: com.raltevo.android.vhbuildertools.model4.RowNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<Row> {
                return Serializer
            }
        }

        object Serializer : k0<Row> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("Row", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.RowNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Its children recurse into the polymorphic serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): Row {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.RowNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return Row(node as com.raltevo.android.vhbuildertools.model4.RowNode<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: Row) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.RowNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Scrollable column container with ComponentNode children.
     */
    @j
    data class ScrollableColumn(val node: com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<ScrollableColumn> {
                return Serializer
            }
        }

        object Serializer : k0<ScrollableColumn> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("ScrollableColumn", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element, decoded with the fully qualified ScrollableColumnNode
             * serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ScrollableColumn {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ScrollableColumn(node as com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ScrollableColumn) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Scrollable row container. Its model takes ComponentNode and WhenPredicate.
     */
    @j
    data class ScrollableRow(val node: ScrollableRowModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<ScrollableRow> {
                return Serializer
            }
        }

        object Serializer : k0<ScrollableRow> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("ScrollableRow", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(ScrollableRowModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Nested nodes decode through the shared serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ScrollableRow {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, ScrollableRowModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ScrollableRow(node as ScrollableRowModel<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ScrollableRow) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, ScrollableRowModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Slide state trigger. Its model takes only WhenPredicate.
     */
    @j
    data class SlideStateTrigger(val node: SlideStateTriggerModel<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<SlideStateTrigger> {
                return Serializer
            }
        }

        object Serializer : k0<SlideStateTrigger> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("SlideStateTrigger", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(SlideStateTriggerModel.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern: one required element, and an unknown index throws.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): SlideStateTrigger {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, SlideStateTriggerModel.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return SlideStateTrigger(node as SlideStateTriggerModel<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: SlideStateTrigger) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, SlideStateTriggerModel.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Static icon variant. The model type is fully qualified and takes only WhenPredicate.
     */
    @j
    data class StaticIcon(val node: com.raltevo.android.vhbuildertools.model4.StaticIconNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<StaticIcon> {
                return Serializer
            }
        }

        object Serializer : k0<StaticIcon> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("StaticIcon", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.StaticIconNode.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern. A duplicate "node" keeps seen at 1.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StaticIcon {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.StaticIconNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return StaticIcon(node as com.raltevo.android.vhbuildertools.model4.StaticIconNode<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: StaticIcon) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.StaticIconNode.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Static image variant. Its model takes only WhenPredicate.
     */
    @j
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<StaticImage> {
                return Serializer
            }
        }

        object Serializer : k0<StaticImage> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("StaticImage", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(StaticImageModel.serializer(WhenPredicate.serializer()))
            }

            /**
             * Same decode pattern. A missing "node" leaves seen at 0.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StaticImage {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, StaticImageModel.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return StaticImage(node as StaticImageModel<WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: StaticImage) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, StaticImageModel.serializer(WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Static link container with ComponentNode children.
     */
    @j
    data class StaticLink(val node: StaticLinkModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<StaticLink> {
                return Serializer
            }
        }

        object Serializer : k0<StaticLink> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("StaticLink", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(StaticLinkModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Its children recurse into the polymorphic serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StaticLink {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, StaticLinkModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return StaticLink(node as StaticLinkModel<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: StaticLink) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, StaticLinkModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Toggle button trigger container with ComponentNode children.
     */
    @j
    data class ToggleButtonStateTrigger(val node: ToggleButtonStateTriggerModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<ToggleButtonStateTrigger> {
                return Serializer
            }
        }

        object Serializer : k0<ToggleButtonStateTrigger> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("ToggleButtonStateTrigger", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(ToggleButtonStateTriggerModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element, decoded with the ToggleButtonStateTriggerModel serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ToggleButtonStateTrigger {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, ToggleButtonStateTriggerModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ToggleButtonStateTrigger(node as ToggleButtonStateTriggerModel<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ToggleButtonStateTrigger) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, ToggleButtonStateTriggerModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Conditional variant. The model is fully qualified because When is also this subclass's own
     * name.
     */
    @j
    data class When(val node: com.raltevo.android.vhbuildertools.model4.WhenNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<When> {
                return Serializer
            }
        }

        object Serializer : k0<When> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("When", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.WhenNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Its child nodes recurse through ComponentNode.serializer().
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): When {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.WhenNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return When(node as com.raltevo.android.vhbuildertools.model4.WhenNode<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: When) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.WhenNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

    /**
     * Stacked container. The model type is fully qualified and holds ComponentNode children.
     */
    @j
    data class ZStack(val node: com.raltevo.android.vhbuildertools.model4.ZStackNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): com.raltevo.android.vhbuildertools.xz.b<ZStack> {
                return Serializer
            }
        }

        object Serializer : k0<ZStack> {

            override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("ZStack", this, 1).apply {
                j("node", false)
            }

            public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return arrayOf<com.raltevo.android.vhbuildertools.xz.b<*>>(com.raltevo.android.vhbuildertools.model4.ZStackNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            /**
             * One required element. Nested nodes decode through the shared polymorphic serializer.
             */
            public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ZStack {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.c(descriptor)
                while (decoding) {
                    val index = input.t(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        node = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ZStackNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    com.raltevo.android.vhbuildertools.b00.s1.k(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ZStack(node as com.raltevo.android.vhbuildertools.model4.ZStackNode<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ZStack) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ZStackNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.a(descriptor)
            }

            public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
                return com.raltevo.android.vhbuildertools.b00.s1.b
            }
        }
    }

}

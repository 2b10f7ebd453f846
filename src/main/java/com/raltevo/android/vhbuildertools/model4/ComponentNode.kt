/*
 * Models a closed family of 25 node variants, each a data class that wraps one generic model value
 * in a property named node, together with a kotlinx.serialization serializer for each variant and
 * one lazily built serializer for the base type. Encoding a variant writes a one-element structure
 * whose only element, "node", is handed to the payload model's own serializer, parameterised with
 * WhenPredicate.serializer() and, in 13 variants, with ComponentNode.serializer(). Those 13 make
 * the format recursive: nested ComponentNode values pass back through the shared base serializer
 * and then into a variant serializer again. Decoding reverses this and fails unless "node" was
 * present. The file-level annotations allow the internal kotlinx.serialization helpers imported
 * below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

/**
 * The sealed base has exactly the 25 nested data classes below as direct subclasses, so a Kotlin
 * when over a ComponentNode can be exhaustive; each subclass stores all of its data in the single
 * node property and adds no behaviour beyond data-class equality, hashing, copy and toString.
 */
sealed class ComponentNode {

    /**
     * Holds the one shared base-type serializer; the variant serializers fetch it whenever their
     * payload type takes ComponentNode as a type argument, so the children of such a node are
     * written and read through it.
     */
    companion object {
        // polymorphic serializer covering every node kind
        private val lazySerializer = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The lambda returns the KClass of each of the 25 nested subclasses once, in
            // alphabetical order, and the first argument is derived from ComponentNode::class; a
            // subclass added to the sealed class needs a matching entry in this array to be listed
            // alongside the others.
            com.raltevo.android.vhbuildertools.xz.l(com.raltevo.android.vhbuildertools.xz.u.b(ComponentNode::class)) { arrayOf(AccessibilityGrouped::class, BasicText::class, BottomSheet::class, CarouselDistribution::class, CloseButton::class, Column::class, CreativeResponse::class, DataIcon::class, DataImage::class, GroupedDistribution::class, OneByOneDistribution::class, Overlay::class, ProgressControl::class, ProgressIndicator::class, RichText::class, Row::class, ScrollableColumn::class, ScrollableRow::class, SlideStateTrigger::class, StaticIcon::class, StaticImage::class, StaticLink::class, ToggleButtonStateTrigger::class, When::class, ZStack::class) }
        }

        /**
         * Returns the same instance on every call once it exists; the 13 variants whose payload
         * takes a ComponentNode argument call this from childSerializers, deserialize and
         * serialize.
         */
        fun serializer(): KSerializer<ComponentNode> {
            return lazySerializer.value
        }
    }

    /**
     * Unlike every other variant, the payload here is parameterised with
     * AccessibilityGroupedLayoutChildren rather than ComponentNode or WhenPredicate, so its
     * contents go through that type's serializer and never back through
     * ComponentNode.serializer().
     */
    data class AccessibilityGrouped(val node: AccessibilityGroupNode<AccessibilityGroupedLayoutChildren>) : ComponentNode() {

        companion object {

            /**
             * Returns the singleton Serializer object, so every lookup yields the same instance;
             * all 25 variants follow this same pattern.
             */
            fun serializer(): KSerializer<AccessibilityGrouped> {
                return Serializer
            }
        }

        /**
         * Describes the variant as a structure with one element at index 0. The descriptor,
         * childSerializers, deserialize and serialize all have to agree on that single index and
         * on the element's serializer, or a value written by serialize would not read back through
         * deserialize.
         */
        object Serializer : GeneratedSerializer<AccessibilityGrouped> {

            /**
             * The serial name is the simple class name and the element count is 1; passing this
             * lets the descriptor obtain the element's descriptor from childSerializers when it is
             * first needed.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("AccessibilityGrouped", this, 1).apply {
                // false marks the element as not optional, which matches the bit check after
                // decoding: input without "node" fails rather than yielding a default.
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                // Entry i must be the serializer for element i; with one element the array holds a
                // single entry, identical to the serializer used in deserialize and serialize.
                return arrayOf<KSerializer<*>>(AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()))
            }

            /**
             * Reads one structure and builds the wrapper. It fails with UnknownFieldException on
             * any element index other than 0, and with a missing-field exception when index 0
             * never arrived.
             */
            public override fun deserialize(decoder: Decoder): AccessibilityGrouped {
                var decoding = true
                // Bit mask of the elements decoded so far; with a single element only bit 0, worth
                // 1, is ever set.
                var seen = 0
                // Typed Any? so it can start as null before the element is read and be handed back
                // as the previous value if the element repeats.
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    // Formats that stream fields report indices in input order and finish with -1
                    // once the structure has no more elements.
                    val index = input.decodeElementIndex(descriptor)
                    // -1 is the decoder's end-of-structure signal, so the loop stops here and not
                    // after a fixed count of elements.
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // If "node" occurs twice in the input, this runs twice: the second call
                        // receives the first result as its previous value and its own result
                        // replaces it, while seen stays 1.
                        node = input.decodeSerializableElement(descriptor, 0, AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()), node)
                        // Worked through: seen starts at 0, becomes 0 or 1 = 1 here, and stays 1
                        // on any repeat.
                        seen = seen or 1
                    } else {
                        // Index 1 or higher has no element in a one-element descriptor, so it is
                        // reported instead of skipped.
                        throw UnknownFieldException(index)
                    }
                }
                // The structure is closed before the required-field check, so a missing "node" is
                // only reported after the whole structure has been consumed.
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // With seen = 0, seen and 1 is 0, which differs from 1, so this throws; the
                    // seen bits, the mask 1 and the descriptor together let the exception name
                    // "node" as missing. With seen = 1 the check passes and this line is skipped.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // The cast only narrows Any? to the payload class; the generic arguments are not
                // checked at run time, hence the suppressed unchecked warning. At this point the
                // bit check guarantees node was assigned by the decode call.
                @Suppress("UNCHECKED_CAST")
                return AccessibilityGrouped(node as AccessibilityGroupNode<AccessibilityGroupedLayoutChildren>)
            }

            /**
             * Writes the same single element, index 0, that deserialize reads, between
             * beginStructure and endStructure; leaving out endStructure would leave the format's
             * structure open.
             */
            public override fun serialize(encoder: Encoder, value: AccessibilityGrouped) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()), value.node)
                output.endStructure(descriptor)
            }

            /**
             * The wrapper has no type parameters of its own, so it reports none; the payload's
             * type arguments are fixed inside childSerializers instead.
             */
            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a TextNode whose only type argument is WhenPredicate; no ComponentNode appears in its
     * type, so decoding one never re-enters the base serializer.
     */
    data class BasicText(val node: TextNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<BasicText> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<BasicText> {

            /**
             * Same layout as the other variants: serial name "BasicText", one element, index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BasicText", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                // The single entry must stay identical to the serializers used in deserialize and
                // serialize, or the descriptor would describe a different shape from the one
                // actually encoded.
                return arrayOf<KSerializer<*>>(TextNode.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): BasicText {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Passing node back in matters only when the input repeats the element; on
                        // the first occurrence it is still null.
                        node = input.decodeSerializableElement(descriptor, 0, TextNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Reached when the loop ended without index 0, for example on an empty
                    // structure, where seen is still 0.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return BasicText(node as TextNode<WhenPredicate>)
            }

            /**
             * value.node is written every time because the element is required; a round trip
             * through deserialize therefore always finds bit 0 set.
             */
            public override fun serialize(encoder: Encoder, value: BasicText) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, TextNode.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * The first variant whose payload takes ComponentNode as a type argument, so the bottom-sheet
     * model can contain further ComponentNode values that are serialized through the shared lazy
     * base serializer, nesting as deep as the data goes.
     */
    data class BottomSheet(val node: BottomSheetModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<BottomSheet> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<BottomSheet> {

            /**
             * Serial name "BottomSheet", one required element "node" at index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BottomSheet", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                // ComponentNode.serializer() returns the shared lazy instance, so every nested
                // node reuses one base serializer rather than each building its own.
                return arrayOf<KSerializer<*>>(BottomSheetModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): BottomSheet {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // ComponentNode-typed contents of the payload are decoded with the base
                        // serializer passed here, so decoding can re-enter a variant Serializer,
                        // this one included, once per nesting level of the input.
                        node = input.decodeSerializableElement(descriptor, 0, BottomSheetModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // As in each variant, a structure that closed without "node" ends here with
                    // seen equal to 0.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return BottomSheet(node as BottomSheetModel<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: Encoder, value: BottomSheet) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, BottomSheetModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a CarouselNode with only a WhenPredicate argument; it is one of the 11 variants whose
     * payload type does not mention ComponentNode.
     */
    data class CarouselDistribution(val node: CarouselNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<CarouselDistribution> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<CarouselDistribution> {

            /**
             * Serial name "CarouselDistribution", one element; addElement below adds it as
             * required.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("CarouselDistribution", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(CarouselNode.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): CarouselDistribution {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0 with the WhenPredicate-parameterised CarouselNode
                        // serializer and keeps the result as Any? until the final cast.
                        node = input.decodeSerializableElement(descriptor, 0, CarouselNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        // Any index besides 0 and -1 aborts decoding instead of being ignored, so
                        // extra elements in the input make the whole variant fail.
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return CarouselDistribution(node as CarouselNode<WhenPredicate>)
            }

            /**
             * Mirrors deserialize: one element at index 0, using the same CarouselNode serializer
             * instance recipe.
             */
            public override fun serialize(encoder: Encoder, value: CarouselDistribution) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, CarouselNode.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a ButtonNode2 parameterised with ComponentNode and WhenPredicate, so the payload may
     * carry nested ComponentNode values encoded through the base serializer.
     */
    data class CloseButton(val node: ButtonNode2<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<CloseButton> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<CloseButton> {

            /**
             * Serial name "CloseButton", one required element at index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("CloseButton", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                // Uses the same two type-argument serializers as deserialize and serialize;
                // changing one without the others would make the descriptor disagree with the
                // data.
                return arrayOf<KSerializer<*>>(ButtonNode2.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): CloseButton {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Nested ComponentNode values inside the payload come back through the
                        // base serializer passed here, which can lead into any of the 25 variant
                        // serializers.
                        node = input.decodeSerializableElement(descriptor, 0, ButtonNode2.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Thrown after endStructure when seen is still 0, meaning no "node" element
                    // was read.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return CloseButton(node as ButtonNode2<ComponentNode, WhenPredicate>)
            }

            /**
             * Writes element 0 only; there is no other element to encode, and the descriptor
             * declares exactly one.
             */
            public override fun serialize(encoder: Encoder, value: CloseButton) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, ButtonNode2.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Column is referenced by its fully qualified class name throughout, in the property, the
     * serializers and the cast; the payload takes ComponentNode and WhenPredicate arguments, so
     * columns can nest other nodes.
     */
    data class Column(val node: com.raltevo.android.vhbuildertools.model4.ColumnNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<Column> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<Column> {

            /**
             * Serial name "Column", one required element named "node".
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Column", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                // The fully qualified ColumnNode reference here must name the same class as in the
                // property type, deserialize, serialize and the cast.
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.ColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): Column {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decoding a Column may recurse into the base serializer for each nested
                        // ComponentNode in its payload.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return Column(node as com.raltevo.android.vhbuildertools.model4.ColumnNode<ComponentNode, WhenPredicate>)
            }

            public override fun serialize(encoder: Encoder, value: Column) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a CreativeNode with ComponentNode and WhenPredicate arguments; nested nodes travel
     * through the base serializer.
     */
    data class CreativeResponse(val node: CreativeNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<CreativeResponse> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<CreativeResponse> {

            /**
             * Serial name "CreativeResponse", one element at index 0, marked required below.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("CreativeResponse", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(CreativeNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): CreativeResponse {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // A repeated "node" element re-decodes here with the earlier value passed
                        // as previous value; the later result is the one kept.
                        node = input.decodeSerializableElement(descriptor, 0, CreativeNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws when "node" was absent; seen is 0 and the mask is 1.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return CreativeResponse(node as CreativeNode<ComponentNode, WhenPredicate>)
            }

            /**
             * Writes the single required element between beginStructure and endStructure.
             */
            public override fun serialize(encoder: Encoder, value: CreativeResponse) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, CreativeNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a DataIconNode parameterised only with WhenPredicate; no nested ComponentNode values
     * can come from its type.
     */
    data class DataIcon(val node: com.raltevo.android.vhbuildertools.model4.DataIconNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<DataIcon> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<DataIcon> {

            /**
             * Serial name "DataIcon", one required element "node".
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("DataIcon", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.DataIconNode.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): DataIcon {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0 with the fully qualified DataIconNode serializer, the
                        // same one childSerializers reports.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.DataIconNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // seen and 1 is 0 only when index 0 never arrived, and then this throws.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return DataIcon(node as com.raltevo.android.vhbuildertools.model4.DataIconNode<WhenPredicate>)
            }

            /**
             * Encodes the payload at index 0 using the same serializer as decoding.
             */
            public override fun serialize(encoder: Encoder, value: DataIcon) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.DataIconNode.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a ButtonNode whose only type argument is WhenPredicate; the serial name below stays
     * "DataImage", the class name, not the payload's.
     */
    data class DataImage(val node: ButtonNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<DataImage> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<DataImage> {

            /**
             * Serial name "DataImage", one element at index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("DataImage", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(ButtonNode.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): DataImage {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Element 0 is decoded with ButtonNode's serializer for WhenPredicate; no
                        // base-serializer recursion happens through this variant's type.
                        node = input.decodeSerializableElement(descriptor, 0, ButtonNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Missing "node" is fatal here as in every variant; no fallback value is
                    // built.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return DataImage(node as ButtonNode<WhenPredicate>)
            }

            /**
             * Encodes value.node at index 0 with the same ButtonNode serializer recipe.
             */
            public override fun serialize(encoder: Encoder, value: DataImage) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, ButtonNode.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a GroupNode with a WhenPredicate argument only; it is one of the 11 non-recursive
     * variants.
     */
    data class GroupedDistribution(val node: GroupNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<GroupedDistribution> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<GroupedDistribution> {

            /**
             * Serial name "GroupedDistribution", one required element.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("GroupedDistribution", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(GroupNode.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): GroupedDistribution {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decoded value is stored as Any? and cast to GroupNode<WhenPredicate>
                        // after the presence check.
                        node = input.decodeSerializableElement(descriptor, 0, GroupNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws when the structure ended with seen still 0.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return GroupedDistribution(node as GroupNode<WhenPredicate>)
            }

            /**
             * Mirrors deserialize with one element at index 0.
             */
            public override fun serialize(encoder: Encoder, value: GroupedDistribution) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, GroupNode.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a OneByOneDistributionModel parameterised with WhenPredicate only; its type carries no
     * ComponentNode argument.
     */
    data class OneByOneDistribution(val node: OneByOneDistributionModel<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<OneByOneDistribution> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<OneByOneDistribution> {

            /**
             * Serial name "OneByOneDistribution", one required element "node".
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("OneByOneDistribution", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(OneByOneDistributionModel.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): OneByOneDistribution {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0 with the same serializer recipe that childSerializers
                        // and serialize use.
                        node = input.decodeSerializableElement(descriptor, 0, OneByOneDistributionModel.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Reached only when index 0 never appeared before -1.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return OneByOneDistribution(node as OneByOneDistributionModel<WhenPredicate>)
            }

            /**
             * Encodes the single element; nothing else is written for this variant.
             */
            public override fun serialize(encoder: Encoder, value: OneByOneDistribution) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, OneByOneDistributionModel.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps an OverlayModel with ComponentNode and WhenPredicate arguments, so overlays can hold
     * nested nodes serialized through the shared base serializer.
     */
    data class Overlay(val node: OverlayModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<Overlay> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<Overlay> {

            /**
             * Serial name "Overlay", one element at index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Overlay", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(OverlayModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): Overlay {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Nested ComponentNode values in the overlay are decoded through the base
                        // serializer given here, which can re-enter this Serializer for overlays
                        // inside overlays.
                        node = input.decodeSerializableElement(descriptor, 0, OverlayModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws after endStructure when "node" was missing.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return Overlay(node as OverlayModel<ComponentNode, WhenPredicate>)
            }

            /**
             * Encoding recurses the same way as decoding for any nested ComponentNode values.
             */
            public override fun serialize(encoder: Encoder, value: Overlay) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, OverlayModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a fully qualified ProgressControlNode with ComponentNode and WhenPredicate arguments;
     * its nested nodes pass through the base serializer.
     */
    data class ProgressControl(val node: com.raltevo.android.vhbuildertools.model4.ProgressControlNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<ProgressControl> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<ProgressControl> {

            /**
             * Serial name "ProgressControl", one required element.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ProgressControl", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.ProgressControlNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): ProgressControl {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0; the fully qualified ProgressControlNode serializer
                        // here must match the one in childSerializers and serialize.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ProgressControlNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Missing "node" leaves seen at 0 and ends decoding here with an exception.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ProgressControl(node as com.raltevo.android.vhbuildertools.model4.ProgressControlNode<ComponentNode, WhenPredicate>)
            }

            /**
             * Writes element 0 with the same two type-argument serializers.
             */
            public override fun serialize(encoder: Encoder, value: ProgressControl) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ProgressControlNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a ProgressIndicatorModel with a WhenPredicate argument only; no recursion through
     * ComponentNode comes from its type.
     */
    data class ProgressIndicator(val node: ProgressIndicatorModel<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<ProgressIndicator> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<ProgressIndicator> {

            /**
             * Serial name "ProgressIndicator", one element at index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ProgressIndicator", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(ProgressIndicatorModel.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): ProgressIndicator {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Element 0 decodes into the Any? slot, which is narrowed by the cast only
                        // after the bit check.
                        node = input.decodeSerializableElement(descriptor, 0, ProgressIndicatorModel.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws when the loop ended before any index 0.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ProgressIndicator(node as ProgressIndicatorModel<WhenPredicate>)
            }

            /**
             * Encodes the payload at index 0.
             */
            public override fun serialize(encoder: Encoder, value: ProgressIndicator) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, ProgressIndicatorModel.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a fully qualified RichTextNode parameterised with WhenPredicate only.
     */
    data class RichText(val node: com.raltevo.android.vhbuildertools.model4.RichTextNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<RichText> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<RichText> {

            /**
             * Serial name "RichText", one required element named "node".
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("RichText", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.RichTextNode.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): RichText {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0 with the same RichTextNode serializer recipe reported
                        // by childSerializers.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.RichTextNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws when "node" never arrived, with seen at 0 against the mask 1.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return RichText(node as com.raltevo.android.vhbuildertools.model4.RichTextNode<WhenPredicate>)
            }

            /**
             * Mirrors deserialize: one element, index 0, same serializer.
             */
            public override fun serialize(encoder: Encoder, value: RichText) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.RichTextNode.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a fully qualified RowNode with ComponentNode and WhenPredicate arguments, so rows can
     * contain further nodes of any variant.
     */
    data class Row(val node: com.raltevo.android.vhbuildertools.model4.RowNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<Row> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<Row> {

            /**
             * Serial name "Row", one element at index 0, required.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Row", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.RowNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): Row {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Each nested ComponentNode in the row is decoded through the base
                        // serializer passed here, re-entering variant serializers once per nesting
                        // level.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.RowNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws after endStructure when "node" was absent.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return Row(node as com.raltevo.android.vhbuildertools.model4.RowNode<ComponentNode, WhenPredicate>)
            }

            /**
             * Encodes the row payload, recursing through the base serializer for nested nodes.
             */
            public override fun serialize(encoder: Encoder, value: Row) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.RowNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a fully qualified ScrollableColumnNode with ComponentNode and WhenPredicate arguments;
     * nested nodes pass through the base serializer.
     */
    data class ScrollableColumn(val node: com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<ScrollableColumn> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<ScrollableColumn> {

            /**
             * Serial name "ScrollableColumn", one required element.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ScrollableColumn", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): ScrollableColumn {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0; the serializer expression must stay identical to the
                        // ones in childSerializers and serialize.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Reached only when no "node" element was read before -1.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ScrollableColumn(node as com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode<ComponentNode, WhenPredicate>)
            }

            /**
             * Writes the single element with the same serializer recipe.
             */
            public override fun serialize(encoder: Encoder, value: ScrollableColumn) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a ScrollableRowModel with ComponentNode and WhenPredicate arguments, so the payload
     * can hold nested nodes.
     */
    data class ScrollableRow(val node: ScrollableRowModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<ScrollableRow> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<ScrollableRow> {

            /**
             * Serial name "ScrollableRow", one element at index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ScrollableRow", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(ScrollableRowModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): ScrollableRow {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Nested ComponentNode values come back through the base serializer passed
                        // for the first type argument.
                        node = input.decodeSerializableElement(descriptor, 0, ScrollableRowModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws when seen and 1 is 0, meaning "node" was missing.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ScrollableRow(node as ScrollableRowModel<ComponentNode, WhenPredicate>)
            }

            /**
             * Encodes element 0, recursing through the base serializer for nested nodes.
             */
            public override fun serialize(encoder: Encoder, value: ScrollableRow) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, ScrollableRowModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a SlideStateTriggerModel with a WhenPredicate argument only; one of the 11 variants
     * without ComponentNode in the payload type.
     */
    data class SlideStateTrigger(val node: SlideStateTriggerModel<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<SlideStateTrigger> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<SlideStateTrigger> {

            /**
             * Serial name "SlideStateTrigger", one required element.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("SlideStateTrigger", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(SlideStateTriggerModel.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): SlideStateTrigger {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0 and marks bit 0 in seen on the next line.
                        node = input.decodeSerializableElement(descriptor, 0, SlideStateTriggerModel.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws when the structure closed with seen still 0.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return SlideStateTrigger(node as SlideStateTriggerModel<WhenPredicate>)
            }

            /**
             * Writes element 0 with the same SlideStateTriggerModel serializer recipe.
             */
            public override fun serialize(encoder: Encoder, value: SlideStateTrigger) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, SlideStateTriggerModel.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a fully qualified StaticIconNode parameterised only with WhenPredicate.
     */
    data class StaticIcon(val node: com.raltevo.android.vhbuildertools.model4.StaticIconNode<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<StaticIcon> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<StaticIcon> {

            /**
             * Serial name "StaticIcon", one element at index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticIcon", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.StaticIconNode.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): StaticIcon {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0 with the fully qualified StaticIconNode serializer
                        // used throughout this object.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.StaticIconNode.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Missing "node" ends decoding here.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return StaticIcon(node as com.raltevo.android.vhbuildertools.model4.StaticIconNode<WhenPredicate>)
            }

            /**
             * Encodes the payload at index 0.
             */
            public override fun serialize(encoder: Encoder, value: StaticIcon) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.StaticIconNode.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a StaticImageModel with a WhenPredicate argument only.
     */
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<StaticImage> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<StaticImage> {

            /**
             * Serial name "StaticImage", one required element named "node".
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticImage", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(StaticImageModel.serializer(WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): StaticImage {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0 into the Any? slot, passing the earlier value if the
                        // element repeats.
                        node = input.decodeSerializableElement(descriptor, 0, StaticImageModel.serializer(WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws when index 0 was never seen.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return StaticImage(node as StaticImageModel<WhenPredicate>)
            }

            /**
             * Mirrors deserialize with the same StaticImageModel serializer.
             */
            public override fun serialize(encoder: Encoder, value: StaticImage) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, StaticImageModel.serializer(WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a StaticLinkModel with ComponentNode and WhenPredicate arguments, so a link's payload
     * can contain nested nodes.
     */
    data class StaticLink(val node: StaticLinkModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<StaticLink> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<StaticLink> {

            /**
             * Serial name "StaticLink", one element at index 0.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticLink", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(StaticLinkModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): StaticLink {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Nested ComponentNode values in the link payload decode through the base
                        // serializer supplied here.
                        node = input.decodeSerializableElement(descriptor, 0, StaticLinkModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws after endStructure when "node" was missing.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return StaticLink(node as StaticLinkModel<ComponentNode, WhenPredicate>)
            }

            /**
             * Encodes the payload, recursing through the base serializer for nested nodes.
             */
            public override fun serialize(encoder: Encoder, value: StaticLink) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, StaticLinkModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a ToggleButtonStateTriggerModel with ComponentNode and WhenPredicate arguments; nested
     * nodes pass through the base serializer.
     */
    data class ToggleButtonStateTrigger(val node: ToggleButtonStateTriggerModel<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<ToggleButtonStateTrigger> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<ToggleButtonStateTrigger> {

            /**
             * Serial name "ToggleButtonStateTrigger", one required element.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ToggleButtonStateTrigger", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(ToggleButtonStateTriggerModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): ToggleButtonStateTrigger {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decodes element 0; nested ComponentNode values re-enter the base
                        // serializer.
                        node = input.decodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Reached only when the loop ended without index 0.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ToggleButtonStateTrigger(node as ToggleButtonStateTriggerModel<ComponentNode, WhenPredicate>)
            }

            /**
             * Writes element 0 with the same two type-argument serializers as decoding.
             */
            public override fun serialize(encoder: Encoder, value: ToggleButtonStateTrigger) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a fully qualified WhenNode with ComponentNode and WhenPredicate arguments; its payload
     * can contain nested nodes of any variant, including further When nodes.
     */
    data class When(val node: com.raltevo.android.vhbuildertools.model4.WhenNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<When> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<When> {

            /**
             * Serial name "When", one element at index 0, required.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("When", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.WhenNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): When {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Decoding can recurse here: nested ComponentNode values go through the
                        // base serializer and may come back to this same Serializer.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.WhenNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws when "node" was absent, seen being 0 against mask 1.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return When(node as com.raltevo.android.vhbuildertools.model4.WhenNode<ComponentNode, WhenPredicate>)
            }

            /**
             * Encodes the WhenNode payload with the same recursive serializer recipe.
             */
            public override fun serialize(encoder: Encoder, value: When) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.WhenNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Wraps a fully qualified ZStackNode with ComponentNode and WhenPredicate arguments; it is the
     * last of the 25 variants and the last entry in the base serializer's subclass array.
     */
    data class ZStack(val node: com.raltevo.android.vhbuildertools.model4.ZStackNode<ComponentNode, WhenPredicate>) : ComponentNode() {

        companion object {

            fun serializer(): KSerializer<ZStack> {
                return Serializer
            }
        }

        object Serializer : GeneratedSerializer<ZStack> {

            /**
             * Serial name "ZStack", one required element named "node".
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ZStack", this, 1).apply {
                addElement("node", false)
            }

            public override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(com.raltevo.android.vhbuildertools.model4.ZStackNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()))
            }

            public override fun deserialize(decoder: Decoder): ZStack {
                var decoding = true
                var seen = 0
                var node: Any? = null
                val input = decoder.beginStructure(descriptor)
                while (decoding) {
                    val index = input.decodeElementIndex(descriptor)
                    if (index == -1) {
                        decoding = false
                    } else if (index == 0) {
                        // Nested ComponentNode values in the stack decode through the base
                        // serializer passed here, once per nesting level.
                        node = input.decodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ZStackNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), node)
                        seen = seen or 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // the "node" element is required
                if (1 != (seen and 1)) {
                    // Throws after endStructure when no "node" element was read.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                @Suppress("UNCHECKED_CAST")
                return ZStack(node as com.raltevo.android.vhbuildertools.model4.ZStackNode<ComponentNode, WhenPredicate>)
            }

            /**
             * Writes element 0 between beginStructure and endStructure, recursing for nested
             * nodes.
             */
            public override fun serialize(encoder: Encoder, value: ZStack) {
                val output = encoder.beginStructure(descriptor)
                (output as CompositeEncoder).encodeSerializableElement(descriptor, 0, com.raltevo.android.vhbuildertools.model4.ZStackNode.serializer(ComponentNode.serializer(), WhenPredicate.serializer()), value.node)
                output.endStructure(descriptor)
            }

            /**
             * No type parameters on this wrapper either, so the array is empty, as in all 25
             * variants.
             */
            public override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

}

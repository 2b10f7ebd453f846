/*
 * Wraps 21 kinds of node models in a sealed ScreenNode hierarchy, where each data class holds one
 * typed model in a property named node, and connects every one of them to kotlinx.serialization.
 * Writing goes through ScreenNode.serializer(), whose SealedClassSerializer picks a wrapper's
 * serializer by its class. Reading picks it by the serial name found in the input, such as "Row"
 * or "When"; that wrapper serializer then reads or writes the single element node with a
 * serializer fixed to its type arguments. The file-level Suppress and OptIn let the code use
 * library declarations that are internal or marked InternalSerializationApi, such as
 * PluginGeneratedSerialDescriptor, SealedClassSerializer and throwMissingFieldException. A new
 * subclass needs an entry at the same position in both companion arrays, a serial name no other
 * subclass uses, and one element serializer shared by its serialize, deserialize and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Every direct subclass below is a data class with exactly one property, node, and each appears in
 * the companion's SealedClassSerializer. That companion is the only place listing them, so the
 * hierarchy's serialized form covers exactly the 21 classes named there.
 */
@Serializable
sealed class ScreenNode {
    /**
     * Keeps one polymorphic serializer for the hierarchy. LazyThreadSafetyMode.PUBLICATION lets
     * threads racing on first access each run the initializer, but only the first finished value
     * is stored and returned from then on, so every later call to serializer() yields the same
     * instance.
     */
    companion object {
        // Serializer for the whole sealed hierarchy, built on first use.
        private val serializerLazy: Lazy<KSerializer<ScreenNode>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The serial name "ScreenNode" labels the polymorphic descriptor itself, not any
            // subclass. The two arrays are paired by position: index 0 couples
            // AccessibilityGroupedNode::class with AccessibilityGroupedNode.serializer(), index 1
            // couples BasicTextNode with its serializer, and so on up to ZStackNode at index 20.
            // From these the library builds a class-to-serializer map for writing and a
            // serial-name-to-serializer map for reading. Unequal array lengths or two subclasses
            // sharing a serial name therefore fail when the lazy value is first built, not at
            // compile time.
            SealedClassSerializer(
                "ScreenNode",
                ScreenNode::class,
                arrayOf<KClass<out ScreenNode>>(
                    AccessibilityGroupedNode::class,
                    BasicTextNode::class,
                    BottomSheetNode::class,
                    CarouselDistributionNode::class,
                    CloseButtonNode::class,
                    ColumnNode::class,
                    GroupedDistributionNode::class,
                    OneByOneDistributionNode::class,
                    OverlayNode::class,
                    ProgressControlNode::class,
                    ProgressIndicatorNode::class,
                    RichTextNode::class,
                    RowNode::class,
                    ScrollableColumnNode::class,
                    ScrollableRowNode::class,
                    StaticIconNode::class,
                    StaticImageNode::class,
                    StaticLinkNode::class,
                    ToggleButtonStateTriggerNode::class,
                    WhenNode::class,
                    ZStackNode::class,
                ),
                arrayOf<KSerializer<out ScreenNode>>(
                    AccessibilityGroupedNode.serializer(),
                    BasicTextNode.serializer(),
                    BottomSheetNode.serializer(),
                    CarouselDistributionNode.serializer(),
                    CloseButtonNode.serializer(),
                    ColumnNode.serializer(),
                    GroupedDistributionNode.serializer(),
                    OneByOneDistributionNode.serializer(),
                    OverlayNode.serializer(),
                    ProgressControlNode.serializer(),
                    ProgressIndicatorNode.serializer(),
                    RichTextNode.serializer(),
                    RowNode.serializer(),
                    ScrollableColumnNode.serializer(),
                    ScrollableRowNode.serializer(),
                    StaticIconNode.serializer(),
                    StaticImageNode.serializer(),
                    StaticLinkNode.serializer(),
                    ToggleButtonStateTriggerNode.serializer(),
                    WhenNode.serializer(),
                    ZStackNode.serializer(),
                ),
            )
        }

        /**
         * Returns the shared hierarchy serializer. With a default kotlinx Json, a RowNode written
         * through it comes out as an object carrying "type": "Row" beside its "node" key, and
         * decoding reads that tag to choose RowSerializer.
         */
        fun serializer(): KSerializer<ScreenNode> = serializerLazy.value

    }

    /**
     * Wraps a TextNode<ContentData>. Its wire tag is "BasicText", taken from the descriptor below
     * rather than from the Kotlin class name, so renaming the class keeps stored data readable
     * while changing the descriptor string does not. The internal constructor keeps direct
     * construction inside this module, where deserialize runs.
     */
    @Serializable
    data class BasicTextNode internal constructor(
        val node: TextNode<ContentData>,
    ): ScreenNode() {
        /**
         * Hands back the serializer object itself, so a BasicTextNode can also be encoded alone,
         * without any type tag. It is the same object registered at index 1 of the ScreenNode
         * companion arrays.
         */
        companion object {
            fun serializer(): KSerializer<BasicTextNode>
                    = BasicTextSerializer
        }

        /**
         * Prints BasicText(node=...) instead of the data-class default BasicTextNode(node=...),
         * matching the serial name. equals, hashCode and copy still come from the data class and
         * look only at node.
         */
        override fun toString(): String = "BasicText(node=$node)"

        /**
         * One object with no mutable state serves every call. Implementing GeneratedSerializer
         * rather than plain KSerializer gives the descriptor access to childSerializers and
         * typeParametersSerializers.
         */
        internal object BasicTextSerializer : GeneratedSerializer<BasicTextNode> {
            /**
             * Declares a structure named "BasicText" with room for one element; the count 1 must
             * equal the number of addElement calls. The serializer object (this) is passed so the
             * descriptor can fetch element descriptors from childSerializers() when they are asked
             * for.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BasicText", this, 1).apply {
                // Element 0 is named node and marked non-optional by false. The literal index 0 in
                // serialize and deserialize refers to this element, and the name is the key that
                // formats such as JSON write.
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: BasicTextNode) {
                // encodeStructure opens the structure for this descriptor, runs the block and
                // closes it, so the output is framed the same way deserialize expects with
                // beginStructure and endStructure.
                encoder.encodeStructure(descriptor) {
                    // Writes the wrapped value at index 0 with a TextNode serializer specialised
                    // to ContentData. serialize, deserialize and childSerializers all name this
                    // same serializer and must stay in step, or the descriptor would describe
                    // something other than what is written.
                    encodeSerializableElement(descriptor, 0, TextNode.serializer(ContentData.serializer()), value.node)
                }
            }

            /**
             * Reads elements in the order the format reports them and records which ones arrived
             * in a bit mask. It then closes the structure and only afterwards checks that the
             * required element was present.
             */
            override fun deserialize(decoder: Decoder): BasicTextNode {
                val composite = decoder.beginStructure(descriptor)
                // Null until element 0 is read; if the key repeats, the earlier value is passed
                // back in as previousValue.
                var node: TextNode<ContentData>? = null
                // Presence mask with a single bit for element 0: it ends as 0 when node never
                // appeared and as 1 when it did.
                var seen = 0
                var reading = true
                while (reading) {
                    // Yields the descriptor index of the next element, or
                    // CompositeDecoder.DECODE_DONE when the structure has no more entries.
                    val index = composite.decodeElementIndex(descriptor)
                    // Only 0 is a known index; any other value, including
                    // CompositeDecoder.UNKNOWN_NAME, reaches the else branch and throws
                    // UnknownFieldException carrying that index.
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // A second node key is decoded again with the previous value supplied,
                            // and whatever that call returns overwrites node, so the last
                            // occurrence wins.
                            node = composite.decodeSerializableElement(descriptor, 0, TextNode.serializer(ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                // Ends the structure before the presence check, so the decoder has finished the
                // object even when the check below throws.
                composite.endStructure(descriptor)
                // Worked case: an empty object leaves seen = 0, and 0 and 1 gives 0, which is not
                // 1, so the check fails. With node present, seen = 1, and 1 and 1 gives 1, so
                // decoding goes on.
                if ((seen and 1) != 1) {
                    // Given the seen mask and the required mask 1, the library works out from the
                    // descriptor which element is absent, here node, and throws a
                    // MissingFieldException; this call never returns.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // The !! cannot fail at this point: seen becomes 1 only in the branch that assigns
                // node from decodeSerializableElement, whose non-nullable serializer yields a
                // TextNode.
                return BasicTextNode(node!!)
            }

            /**
             * Element serializers in descriptor order. The descriptor above uses this array to
             * describe element 0, so its single entry must match the serializer used for node in
             * serialize and deserialize.
             */
            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(TextNode.serializer(ContentData.serializer()))

            /**
             * Empty because BasicTextNode declares no type parameters; the node type is fixed to
             * TextNode<ContentData>.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps ButtonNode2<LayoutChild, ContentData> under the tag "CloseButton" and sits at index 4
     * of the companion arrays. Like BasicTextNode, its constructor is internal, so direct
     * construction stays inside this module.
     */
    @Serializable
    data class CloseButtonNode internal constructor(
        val node: ButtonNode2<LayoutChild, ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<CloseButtonNode>
                    = CloseButtonSerializer
        }

        /**
         * Prints CloseButton(node=...), using the serial name rather than the Kotlin class name.
         */
        override fun toString(): String = "CloseButton(node=$node)"

        internal object CloseButtonSerializer : GeneratedSerializer<CloseButtonNode> {
            /**
             * The element count 1 matches the single addElement below. A second property would
             * need a higher count, another element, a new when branch and a wider mask check.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("CloseButton", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: CloseButtonNode) {
                encoder.encodeStructure(descriptor) {
                    // The two type-argument serializers are passed in the order of ButtonNode2's
                    // type arguments in the node property: LayoutChild first, ContentData second.
                    encodeSerializableElement(descriptor, 0, ButtonNode2.serializer(LayoutChild.serializer(), ContentData.serializer()), value.node)
                }
            }

            /**
             * Uses the same mask-based loop as BasicTextNode.deserialize; a missing node key ends
             * in a MissingFieldException that mentions the serial name "CloseButton".
             */
            override fun deserialize(decoder: Decoder): CloseButtonNode {
                val composite = decoder.beginStructure(descriptor)
                var node: ButtonNode2<LayoutChild, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, ButtonNode2.serializer(LayoutChild.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                return CloseButtonNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(ButtonNode2.serializer(LayoutChild.serializer(), ContentData.serializer()))

            /**
             * Empty: ButtonNode2's type arguments are fixed in childSerializers, not supplied by a
             * caller.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps _StaticIconNode<ContentData>. The tag "StaticIcon" routes input to this class, which
     * sits at index 15 in the companion arrays.
     */
    @Serializable
    data class StaticIconNode internal constructor(
        val node: _StaticIconNode<ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer() : KSerializer<StaticIconNode>
            = StaticIconSerializer
        }

        /**
         * Prints StaticIcon(node=...) with node's own toString inside.
         */
        override fun toString(): String = "StaticIcon(node=$node)"

        internal object StaticIconSerializer : GeneratedSerializer<StaticIconNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticIcon", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: StaticIconNode) {
                encoder.encodeStructure(descriptor) {
                    // Only one type-argument serializer, for ContentData, because the node
                    // property's type _StaticIconNode takes a single type argument.
                    encodeSerializableElement(descriptor, 0, _StaticIconNode.serializer(ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): StaticIconNode {
                val composite = decoder.beginStructure(descriptor)
                var node: _StaticIconNode<ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, _StaticIconNode.serializer(ContentData.serializer()), node)
                            // Assigning 1 rather than setting a bit is enough because there is
                            // only one element; a wrapper with more elements would need seen =
                            // seen or (1 shl index).
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Reached only after the mask check passed, so node holds the value last decoded
                // for element 0.
                return StaticIconNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(_StaticIconNode.serializer(ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps StaticImageModel<ContentData> under the tag "StaticImage", at index 16 of the
     * companion arrays; equality compares only the wrapped model.
     */
    @Serializable
    data class StaticImageNode internal constructor(
        val node: StaticImageModel<ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<StaticImageNode>
                    = StaticImageSerializer
        }

        override fun toString(): String = "StaticImage(node=$node)"

        internal object StaticImageSerializer : GeneratedSerializer<StaticImageNode> {
            /**
             * "StaticImage" is the name the polymorphic reader matches, so it must differ from
             * every other subclass's serial name, including the similar "StaticIcon" and
             * "StaticLink".
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticImage", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: StaticImageNode) {
                encoder.encodeStructure(descriptor) {
                    // Writes the model at index 0, asking StaticImageModel.serializer for a
                    // serializer with ContentData as its argument on each call.
                    encodeSerializableElement(descriptor, 0, StaticImageModel.serializer(ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): StaticImageNode {
                val composite = decoder.beginStructure(descriptor)
                var node: StaticImageModel<ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // The current node value is passed as previousValue; on the first read
                            // it is still null.
                            node = composite.decodeSerializableElement(descriptor, 0, StaticImageModel.serializer(ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Builds the wrapper through its internal constructor, which is reachable because
                // this serializer object is nested inside the class.
                return StaticImageNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(StaticImageModel.serializer(ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps ToggleButtonStateTriggerModel<LayoutChild, ContentData> under the tag
     * "ToggleButtonStateTrigger", at index 18 of the companion arrays.
     */
    @Serializable
    data class ToggleButtonStateTriggerNode internal constructor(
        val node: ToggleButtonStateTriggerModel<LayoutChild, ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<ToggleButtonStateTriggerNode>
                    = ToggleButtonStateTriggerSerializer
        }

        /**
         * Prints ToggleButtonStateTrigger(node=...), matching the tag rather than the class name.
         */
        override fun toString(): String = "ToggleButtonStateTrigger(node=$node)"

        internal object ToggleButtonStateTriggerSerializer : GeneratedSerializer<ToggleButtonStateTriggerNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ToggleButtonStateTrigger", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: ToggleButtonStateTriggerNode) {
                encoder.encodeStructure(descriptor) {
                    // LayoutChild's serializer comes first and ContentData's second, following the
                    // argument order of the node property's type.
                    encodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(LayoutChild.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): ToggleButtonStateTriggerNode {
                val composite = decoder.beginStructure(descriptor)
                var node: ToggleButtonStateTriggerModel<LayoutChild, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // Decodes with the same two-argument serializer that serialize writes
                            // with, so a value written by this object reads back into an equal
                            // model.
                            node = composite.decodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(LayoutChild.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                return ToggleButtonStateTriggerNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(ToggleButtonStateTriggerModel.serializer(LayoutChild.serializer(), ContentData.serializer()))

            /**
             * Empty; the wrapper class itself has no type parameters.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }


    /**
     * Wraps OneByOneDistributionModel<ContentData> under the tag "OneByOneDistribution", at index
     * 7. Unlike the wrappers above, its constructor is public, so callers anywhere can build one
     * directly.
     */
    @Serializable
    data class OneByOneDistributionNode(
        val node: OneByOneDistributionModel<ContentData>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<OneByOneDistributionNode>
                    = OneByOneDistributionSerializer
        }

        override fun toString(): String = "OneByOneDistribution(node=$node)"

        internal object OneByOneDistributionSerializer : GeneratedSerializer<OneByOneDistributionNode> {
            /**
             * The descriptor name "OneByOneDistribution" is the wire tag; it is longer than the
             * toString prefix only in that it equals it exactly, both omitting the Node suffix.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("OneByOneDistribution", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: OneByOneDistributionNode) {
                encoder.encodeStructure(descriptor) {
                    encodeSerializableElement(descriptor, 0, OneByOneDistributionModel.serializer(ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): OneByOneDistributionNode {
                val composite = decoder.beginStructure(descriptor)
                var node: OneByOneDistributionModel<ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    // DECODE_DONE stops the loop, 0 reads node, and any other index throws.
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, OneByOneDistributionModel.serializer(ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    // Example: input {} for this class gives seen = 0, so this throws a
                    // MissingFieldException for field node of "OneByOneDistribution".
                    throwMissingFieldException(seen, 1, descriptor)
                }
                return OneByOneDistributionNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(OneByOneDistributionModel.serializer(ContentData.serializer()))

            /**
             * Empty because the model's type argument is fixed to ContentData.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps GroupNode<ContentData>. Its tag "GroupedDistribution" is independent of GroupNode's
     * own name, and the class sits at index 6 with a public constructor.
     */
    @Serializable
    data class GroupedDistributionNode(
        val node: GroupNode<ContentData>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<GroupedDistributionNode>
                    = GroupedDistributionSerializer
        }

        override fun toString(): String = "GroupedDistribution(node=$node)"

        internal object GroupedDistributionSerializer : GeneratedSerializer<GroupedDistributionNode> {
            /**
             * One element, node, under the serial name "GroupedDistribution".
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("GroupedDistribution", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: GroupedDistributionNode) {
                encoder.encodeStructure(descriptor) {
                    // Whatever GroupNode's serializer writes is nested under the node key of this
                    // structure.
                    encodeSerializableElement(descriptor, 0, GroupNode.serializer(ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): GroupedDistributionNode {
                val composite = decoder.beginStructure(descriptor)
                var node: GroupNode<ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, GroupNode.serializer(ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Calls the public constructor with the decoded GroupNode, the same way the
                // internal-constructor wrappers are built.
                return GroupedDistributionNode(node!!)
            }

            /**
             * A single entry that matches the one addElement call and the GroupNode serializer
             * used in serialize and deserialize.
             */
            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(GroupNode.serializer(ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps CarouselNode<ContentData> under the tag "CarouselDistribution", at index 3 of the
     * companion arrays, with a public constructor.
     */
    @Serializable
    data class CarouselDistributionNode(
        val node: CarouselNode<ContentData>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<CarouselDistributionNode>
                    = CarouselDistributionSerializer
        }

        /**
         * Prints CarouselDistribution(node=...).
         */
        override fun toString(): String = "CarouselDistribution(node=$node)"

        internal object CarouselDistributionSerializer : GeneratedSerializer<CarouselDistributionNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("CarouselDistribution", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: CarouselDistributionNode) {
                encoder.encodeStructure(descriptor) {
                    encodeSerializableElement(descriptor, 0, CarouselNode.serializer(ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): CarouselDistributionNode {
                val composite = decoder.beginStructure(descriptor)
                var node: CarouselNode<ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // Decodes CarouselNode with a ContentData element serializer, the same
                            // pairing serialize uses when writing.
                            node = composite.decodeSerializableElement(descriptor, 0, CarouselNode.serializer(ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Returns a new wrapper; nothing is cached between calls, so each decode yields
                // its own instance.
                return CarouselDistributionNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(CarouselNode.serializer(ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * The only wrapper whose model type takes no ContentData argument: it holds
     * AccessibilityGroupNode<AccessibilityGroupedLayoutChildren>. Tag "AccessibilityGrouped",
     * index 0 in the companion arrays, public constructor.
     */
    @Serializable
    data class AccessibilityGroupedNode(
        val node: AccessibilityGroupNode<AccessibilityGroupedLayoutChildren>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<AccessibilityGroupedNode>
                    = AccessibilityGroupedSerializer
        }

        override fun toString(): String = "AccessibilityGrouped(node=$node)"

        internal object AccessibilityGroupedSerializer : GeneratedSerializer<AccessibilityGroupedNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("AccessibilityGrouped", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: AccessibilityGroupedNode) {
                encoder.encodeStructure(descriptor) {
                    // AccessibilityGroupedLayoutChildren.serializer() is the sole type-argument
                    // serializer here, where the other wrappers pass ContentData.serializer().
                    encodeSerializableElement(descriptor, 0, AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): AccessibilityGroupedNode {
                val composite = decoder.beginStructure(descriptor)
                var node: AccessibilityGroupNode<AccessibilityGroupedLayoutChildren>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // Uses the same AccessibilityGroupNode serializer as serialize, so the
                            // element decodes as exactly the type that was written.
                            node = composite.decodeSerializableElement(descriptor, 0, AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                return AccessibilityGroupedNode(node!!)
            }

            /**
             * Must name the same AccessibilityGroupNode serializer as serialize and deserialize,
             * since the descriptor builds element 0 from it.
             */
            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(AccessibilityGroupNode.serializer(AccessibilityGroupedLayoutChildren.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps ScrollableColumnModel<SemanticNode, ContentData> under the tag "ScrollableColumn", at
     * index 13, with an internal constructor.
     */
    @Serializable
    data class ScrollableColumnNode internal constructor(
        val node: ScrollableColumnModel<SemanticNode, ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<ScrollableColumnNode>
                    = ScrollableColumnSerializer
        }

        override fun toString(): String = "ScrollableColumn(node=$node)"

        internal object ScrollableColumnSerializer : GeneratedSerializer<ScrollableColumnNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ScrollableColumn", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: ScrollableColumnNode) {
                encoder.encodeStructure(descriptor) {
                    // SemanticNode's serializer comes first and ContentData's second, following
                    // the order of the node property's type arguments.
                    encodeSerializableElement(descriptor, 0, ScrollableColumnModel.serializer(SemanticNode.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): ScrollableColumnNode {
                val composite = decoder.beginStructure(descriptor)
                var node: ScrollableColumnModel<SemanticNode, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // Reads element 0 with the two-argument ScrollableColumnModel
                            // serializer; an absent key leaves node null and seen 0.
                            node = composite.decodeSerializableElement(descriptor, 0, ScrollableColumnModel.serializer(SemanticNode.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                return ScrollableColumnNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(ScrollableColumnModel.serializer(SemanticNode.serializer(), ContentData.serializer()))

            /**
             * Empty; ScrollableColumnNode has no type parameters of its own.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps _RichTextNode<ContentData> under the tag "RichText", at index 11 of the companion
     * arrays.
     */
    @Serializable
    data class RichTextNode internal constructor(
        val node: _RichTextNode<ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<RichTextNode>
                    = RichTextSerializer
        }

        /**
         * Prints RichText(node=...), dropping the Node suffix the data class would otherwise show.
         */
        override fun toString(): String = "RichText(node=$node)"

        internal object RichTextSerializer : GeneratedSerializer<RichTextNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("RichText", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: RichTextNode) {
                encoder.encodeStructure(descriptor) {
                    encodeSerializableElement(descriptor, 0, _RichTextNode.serializer(ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): RichTextNode {
                val composite = decoder.beginStructure(descriptor)
                var node: _RichTextNode<ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, _RichTextNode.serializer(ContentData.serializer()), node)
                            // Marks element 0 as seen only after decodeSerializableElement
                            // returns, so an exception inside that call leaves the mask untouched.
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Safe to unwrap because the mask check above has already confirmed node was read.
                return RichTextNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(_RichTextNode.serializer(ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }

    }

    /**
     * Has the same type arguments as ScrollableColumnNode, SemanticNode and ContentData, but wraps
     * ScrollableRowModel. Its own tag "ScrollableRow" at index 14 keeps the two distinguishable on
     * the wire.
     */
    @Serializable
    data class ScrollableRowNode internal constructor(
        val node: ScrollableRowModel<SemanticNode, ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<ScrollableRowNode>
                    = ScrollableRowSerializer
        }

        override fun toString(): String = "ScrollableRow(node=$node)"

        internal object ScrollableRowSerializer : GeneratedSerializer<ScrollableRowNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ScrollableRow", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: ScrollableRowNode) {
                encoder.encodeStructure(descriptor) {
                    // Writes the row model at index 0 with a ScrollableRowModel serializer over
                    // SemanticNode and ContentData.
                    encodeSerializableElement(descriptor, 0, ScrollableRowModel.serializer(SemanticNode.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): ScrollableRowNode {
                val composite = decoder.beginStructure(descriptor)
                var node: ScrollableRowModel<SemanticNode, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, ScrollableRowModel.serializer(SemanticNode.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Returns the wrapper once the presence mask equals 1.
                return ScrollableRowNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(ScrollableRowModel.serializer(SemanticNode.serializer(), ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }

    }

    /**
     * Wraps _RowNode<ComponentNode2, ContentData> under the tag "Row", at index 12 of the
     * companion arrays.
     */
    @Serializable
    data class RowNode internal constructor(
        val node: _RowNode<ComponentNode2, ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<RowNode>
                    = RowSerializer
        }

        override fun toString(): String = "Row(node=$node)"

        internal object RowSerializer : GeneratedSerializer<RowNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Row", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: RowNode) {
                encoder.encodeStructure(descriptor) {
                    // ComponentNode2's serializer comes first and ContentData's second, matching
                    // _RowNode's type arguments in the node property.
                    encodeSerializableElement(descriptor, 0, _RowNode.serializer(ComponentNode2.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): RowNode {
                val composite = decoder.beginStructure(descriptor)
                var node: _RowNode<ComponentNode2, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, _RowNode.serializer(ComponentNode2.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                // With node present the mask is 1 and the check passes; with it absent the mask is
                // 0 and the check throws.
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                return RowNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(_RowNode.serializer(ComponentNode2.serializer(), ContentData.serializer()))

            /**
             * Empty; the _RowNode type arguments are fixed in the element serializer instead.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }

    }

    /**
     * Wraps BottomSheetModel<LayoutElement, ContentData> under the tag "BottomSheet", at index 2
     * of the companion arrays.
     */
    @Serializable
    data class BottomSheetNode internal constructor(
        val node: BottomSheetModel<LayoutElement, ContentData>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<BottomSheetNode>
                    = BottomSheetSerializer
        }

        override fun toString(): String = "BottomSheet(node=$node)"

        internal object BottomSheetSerializer : GeneratedSerializer<BottomSheetNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BottomSheet", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: BottomSheetNode) {
                encoder.encodeStructure(descriptor) {
                    // LayoutElement's serializer comes first and ContentData's second, following
                    // the node property's type.
                    encodeSerializableElement(descriptor, 0, BottomSheetModel.serializer(LayoutElement.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): BottomSheetNode {
                val composite = decoder.beginStructure(descriptor)
                var node: BottomSheetModel<LayoutElement, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // Decodes the sheet model with the same LayoutElement and ContentData
                            // pairing that serialize writes.
                            node = composite.decodeSerializableElement(descriptor, 0, BottomSheetModel.serializer(LayoutElement.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Constructs the wrapper from the decoded model, reaching its internal constructor
                // from inside the class.
                return BottomSheetNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(BottomSheetModel.serializer(LayoutElement.serializer(), ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps _ColumnNode<ComponentNode2, ContentData> under the tag "Column", at index 5. It shares
     * its element type arguments with RowNode, ZStackNode and WhenNode.
     */
    @Serializable
    data class ColumnNode internal constructor(
        val node: _ColumnNode<ComponentNode2, ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<ColumnNode>
                    = ColumnSerializer
        }

        override fun toString(): String = "Column(node=$node)"

        internal object ColumnSerializer : GeneratedSerializer<ColumnNode> {
            /**
             * Declares the "Column" structure with its single required element.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Column", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: ColumnNode) {
                encoder.encodeStructure(descriptor) {
                    // Uses the _ColumnNode serializer over ComponentNode2 and ContentData for
                    // element 0.
                    encodeSerializableElement(descriptor, 0, _ColumnNode.serializer(ComponentNode2.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): ColumnNode {
                val composite = decoder.beginStructure(descriptor)
                var node: _ColumnNode<ComponentNode2, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, _ColumnNode.serializer(ComponentNode2.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Reached only with seen equal to 1, so node is set.
                return ColumnNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(_ColumnNode.serializer(ComponentNode2.serializer(), ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }

    }

    /**
     * Wraps _ZStackNode<ComponentNode2, ContentData> under the tag "ZStack", the last entry (index
     * 20) in both companion arrays.
     */
    @Serializable
    data class ZStackNode internal constructor(
        val node: _ZStackNode<ComponentNode2, ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<ZStackNode>
                    = ZStackSerializer
        }

        /**
         * Prints ZStack(node=...).
         */
        override fun toString(): String = "ZStack(node=$node)"

        internal object ZStackSerializer : GeneratedSerializer<ZStackNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ZStack", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: ZStackNode) {
                encoder.encodeStructure(descriptor) {
                    // Writes the stack model at index 0 with a _ZStackNode serializer over
                    // ComponentNode2 and ContentData.
                    encodeSerializableElement(descriptor, 0, _ZStackNode.serializer(ComponentNode2.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): ZStackNode {
                val composite = decoder.beginStructure(descriptor)
                var node: _ZStackNode<ComponentNode2, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, _ZStackNode.serializer(ComponentNode2.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Returns the wrapper around the decoded _ZStackNode.
                return ZStackNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(_ZStackNode.serializer(ComponentNode2.serializer(), ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }

    }

    /**
     * Wraps OverlayLayoutNode<LayoutElement, ContentData> under the tag "Overlay", at index 8. It
     * shares its type arguments with BottomSheetNode.
     */
    @Serializable
    data class OverlayNode internal constructor(
        val node: OverlayLayoutNode<LayoutElement, ContentData>,
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<OverlayNode>
                    = OverlaySerializer
        }

        override fun toString(): String = "Overlay(node=$node)"

        internal object OverlaySerializer : GeneratedSerializer<OverlayNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Overlay", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: OverlayNode) {
                encoder.encodeStructure(descriptor) {
                    // LayoutElement's serializer comes first and ContentData's second, matching
                    // OverlayLayoutNode's arguments in the node property.
                    encodeSerializableElement(descriptor, 0, OverlayLayoutNode.serializer(LayoutElement.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): OverlayNode {
                val composite = decoder.beginStructure(descriptor)
                var node: OverlayLayoutNode<LayoutElement, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // Decodes the overlay model with the serializer that serialize and
                            // childSerializers also use.
                            node = composite.decodeSerializableElement(descriptor, 0, OverlayLayoutNode.serializer(LayoutElement.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Builds the wrapper only after the required element has been confirmed.
                return OverlayNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(OverlayLayoutNode.serializer(LayoutElement.serializer(), ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }

    }


    /**
     * Wraps ProgressIndicatorModel<ContentData> under the tag "ProgressIndicator", at index 10 of
     * the companion arrays.
     */
    @Serializable
    data class ProgressIndicatorNode internal constructor(
        val node: ProgressIndicatorModel<ContentData>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<ProgressIndicatorNode>
                    = ProgressIndicatorSerializer
        }

        /**
         * Prints ProgressIndicator(node=...).
         */
        override fun toString(): String = "ProgressIndicator(node=$node)"

        internal object ProgressIndicatorSerializer : GeneratedSerializer<ProgressIndicatorNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ProgressIndicator", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: ProgressIndicatorNode) {
                encoder.encodeStructure(descriptor) {
                    // A single ContentData type-argument serializer, because
                    // ProgressIndicatorModel takes one type argument here.
                    encodeSerializableElement(descriptor, 0, ProgressIndicatorModel.serializer(ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): ProgressIndicatorNode {
                val composite = decoder.beginStructure(descriptor)
                var node: ProgressIndicatorModel<ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, ProgressIndicatorModel.serializer(ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Returns the wrapper around the decoded indicator model.
                return ProgressIndicatorNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(ProgressIndicatorModel.serializer(ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps StaticLinkModel<LayoutChild, ContentData> under the tag "StaticLink", at index 17,
     * with a public constructor.
     */
    @Serializable
    data class StaticLinkNode(
        val node: StaticLinkModel<LayoutChild, ContentData>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<StaticLinkNode>
                    = StaticLinkSerializer
        }

        override fun toString(): String = "StaticLink(node=$node)"

        internal object StaticLinkSerializer : GeneratedSerializer<StaticLinkNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("StaticLink", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: StaticLinkNode) {
                encoder.encodeStructure(descriptor) {
                    // LayoutChild's serializer comes first and ContentData's second, in the order
                    // of the node property's type.
                    encodeSerializableElement(descriptor, 0, StaticLinkModel.serializer(LayoutChild.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): StaticLinkNode {
                val composite = decoder.beginStructure(descriptor)
                var node: StaticLinkModel<LayoutChild, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, StaticLinkModel.serializer(LayoutChild.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Calls the public constructor with the decoded link model.
                return StaticLinkNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>>
                    = arrayOf(StaticLinkModel.serializer(LayoutChild.serializer(), ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * The wrapper class is ProgressControlNode; the wrapped model type is
     * ProgressControlNode2<LayoutChild, ContentData>. Tag "ProgressControl", index 9, public
     * constructor.
     */
    @Serializable
    data class ProgressControlNode(
        val node: ProgressControlNode2<LayoutChild, ContentData>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<ProgressControlNode>
                    = ProgressControlSerializer
        }

        override fun toString(): String = "ProgressControl(node=$node)"

        internal object ProgressControlSerializer : GeneratedSerializer<ProgressControlNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ProgressControl", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: ProgressControlNode) {
                encoder.encodeStructure(descriptor) {
                    // Writes element 0 with the ProgressControlNode2 serializer, not with the
                    // wrapper's own ProgressControlSerializer, so the model's fields nest under
                    // node.
                    encodeSerializableElement(descriptor, 0, ProgressControlNode2.serializer(LayoutChild.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): ProgressControlNode {
                val composite = decoder.beginStructure(descriptor)
                var node: ProgressControlNode2<LayoutChild, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            node = composite.decodeSerializableElement(descriptor, 0, ProgressControlNode2.serializer(LayoutChild.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Wraps the decoded ProgressControlNode2 in a new ProgressControlNode.
                return ProgressControlNode(node!!)
            }

            /**
             * Its single entry is the ProgressControlNode2 serializer, matching element 0.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(ProgressControlNode2.serializer(LayoutChild.serializer(), ContentData.serializer()))

            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

    /**
     * Wraps WhenModel<ComponentNode2, ContentData> under the tag "When", at index 19 of the
     * companion arrays, with a public constructor.
     */
    @Serializable
    data class WhenNode(
        val node: WhenModel<ComponentNode2, ContentData>
    ): ScreenNode() {
        companion object {
            fun serializer(): KSerializer<WhenNode>
                    = WhenSerializer
        }

        /**
         * Prints When(node=...), the same text as the serial name followed by the wrapped model.
         */
        override fun toString(): String = "When(node=$node)"

        internal object WhenSerializer : GeneratedSerializer<WhenNode> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("When", this, 1).apply {
                addElement("node", false)
            }

            override fun serialize(encoder: Encoder, value: WhenNode) {
                encoder.encodeStructure(descriptor) {
                    // ComponentNode2's serializer comes first and ContentData's second, matching
                    // WhenModel's arguments in the node property.
                    encodeSerializableElement(descriptor, 0, WhenModel.serializer(ComponentNode2.serializer(), ContentData.serializer()), value.node)
                }
            }

            override fun deserialize(decoder: Decoder): WhenNode {
                val composite = decoder.beginStructure(descriptor)
                var node: WhenModel<ComponentNode2, ContentData>? = null
                var seen = 0
                var reading = true
                while (reading) {
                    val index = composite.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // Reads the WhenModel with the same serializer that serialize writes
                            // and that childSerializers reports to the descriptor.
                            node = composite.decodeSerializableElement(descriptor, 0, WhenModel.serializer(ComponentNode2.serializer(), ContentData.serializer()), node)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                composite.endStructure(descriptor)
                if ((seen and 1) != 1) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // Returns the wrapper once the presence mask shows node was read.
                return WhenNode(node!!)
            }

            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(WhenModel.serializer(ComponentNode2.serializer(), ContentData.serializer()))

            /**
             * Empty; WhenNode declares no type parameters of its own.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                arrayOf()
        }
    }

}

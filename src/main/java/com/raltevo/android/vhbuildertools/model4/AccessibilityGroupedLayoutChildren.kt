/*
 * Serializes and deserializes a polymorphic layout child that is one of three node kinds, Column,
 * Row and ZStack, using kotlinx.serialization. The sealed class registers those three subclasses
 * with a SealedClassSerializer, which picks the subclass by serial name and hands the body to that
 * subclass's hand-written GeneratedSerializer. Each subclass serializer reads or writes exactly
 * one required element, "node". Decoding tracks that element in a seen-bit mask and passes the
 * mask to a marker constructor, which rejects input lacking it. Node types take this sealed class
 * as a type argument, so nested children recurse back through the same sealed serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.raltevo.android.vhbuildertools.internal.EMPTY_SERIALIZER_ARRAY
import com.raltevo.android.vhbuildertools.internal.GeneratedSerializer
import com.raltevo.android.vhbuildertools.internal.PluginGeneratedSerialDescriptor
import com.raltevo.android.vhbuildertools.internal.SerializationConstructorMarker
import com.raltevo.android.vhbuildertools.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.UnknownFieldException

/**
 * Closed set of child kinds; adding a subclass needs a matching entry in both arrays passed to
 * SealedClassSerializer below.
 */
@Serializable
public sealed class AccessibilityGroupedLayoutChildren {
    public companion object {
        /**
         * Every call returns the same cached instance once the lazy value has been computed.
         */
        public fun serializer(): KSerializer<AccessibilityGroupedLayoutChildren> = `$cachedSerializer$delegate`.value

        /**
         * Lazy initialisation lets the subclass serializers call this accessor from
         * childSerializers and deserialize without an init-time cycle, because it is resolved only
         * on first use.
         */
        private val `$cachedSerializer$delegate`: Lazy<KSerializer<AccessibilityGroupedLayoutChildren>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // The class array and the serializer array are matched by position, so Column
                // pairs with ColumnSerializer, and so on. The empty final array means no
                // class-level annotations are attached to the descriptor.
                SealedClassSerializer("com.raltetia.network.model.AccessibilityGroupedLayoutChildren", AccessibilityGroupedLayoutChildren::class, arrayOf(Column::class, Row::class, ZStack::class), arrayOf(Column.ColumnSerializer, Row.RowSerializer, ZStack.ZStackSerializer), arrayOf())
            }

    }

    /**
     * Wraps a column node whose own children are again AccessibilityGroupedLayoutChildren, with
     * WhenPredicate as its second type argument.
     */
    @Serializable
    public data class Column public constructor(public val node: ColumnNode<AccessibilityGroupedLayoutChildren, WhenPredicate>) : AccessibilityGroupedLayoutChildren() {
        public companion object {
            public fun serializer(): KSerializer<Column> = ColumnSerializer
        }

        // Bit 0 of seen1 marks the required "node" element as decoded
        public constructor(seen1: Int, node: ColumnNode<AccessibilityGroupedLayoutChildren, WhenPredicate>?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            run {
                if ((1 and seen1) == 0) throwMissingFieldException(seen1, 1, Column.ColumnSerializer.descriptor)
                // Reached only when bit 0 is set, which means the node element was decoded.
                node!!
            }
        )

        /**
         * Hand-written serializer for the Column variant; its descriptor name "Column" is the name
         * SealedClassSerializer uses to select this subclass.
         */
        internal object ColumnSerializer : GeneratedSerializer<Column> {
            override val descriptor: SerialDescriptor

            init {
                // One element, and false marks "node" as not optional, so a missing node fails in
                // the marker constructor rather than falling back to a default.
                val serialDesc = PluginGeneratedSerialDescriptor("Column", this, 1).also { pluginGeneratedSerialDescriptor ->
                    pluginGeneratedSerialDescriptor.addElement("node", false)
                }
                descriptor = serialDesc
            }

            // Builds the node serializer from this sealed serializer and WhenPredicate's, which is
            // how nested children recurse.
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ColumnNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer()))

            override fun deserialize(decoder: Decoder): Column {
                // Loop flag, cleared when the decoder reports that no elements are left.
                var local: Boolean = true
                var obj: ColumnNode<AccessibilityGroupedLayoutChildren, WhenPredicate>? = null
                var seen1: Int = 0
                val input: CompositeDecoder = decoder.beginStructure(descriptor)
                // The lone else branch means elements are always read through the index loop
                // below.
                when {
                    else -> {
                        while (local) {
                            // Returns -1 (DECODE_DONE) at the end of the structure; any index
                            // other than 0 or -1 is rejected as an unknown field.
                            when (val value = input.decodeElementIndex(descriptor)) {
                                -1 -> local = false
                                0 -> {
                                    val value_ = descriptor
                                    // The earlier value in obj is passed back in, so a repeated
                                    // "node" key gives the decoder the prior result to update or
                                    // replace.
                                    obj = input.decodeSerializableElement(value_, 0, ColumnNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer()), obj)
                                    // With input {"node": …} the mask becomes 1, and 1 and 1 is
                                    // nonzero, so the constructor accepts it; an empty object
                                    // leaves the mask at 0 and the constructor throws.
                                    seen1 = 1
                                }
                                else -> throw UnknownFieldException(value)
                            }
                        }
                    }
                }
                // Must follow the loop so the format can consume the structure's closing token
                // before control returns to the caller.
                input.endStructure(descriptor)
                // The null marker only selects the checking constructor overload.
                return AccessibilityGroupedLayoutChildren.Column(seen1, obj, null)
            }

            // Writes a one-element structure with "node" at index 0, the same index that
            // deserialize reads.
            override fun serialize(encoder: Encoder, `value`: Column) {
                val local = encoder.beginStructure(descriptor)
                val serial = value.node
                val value = ColumnNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer())
                (local as AbstractEncoder).encodeSerializableElement(descriptor, 0, value, serial)
                local.endStructure(descriptor)
            }

            // Column declares no type parameters of its own, so no type-argument serializers are
            // reported.
            override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
        }
    }

    /**
     * Row variant, shaped like Column but holding a RowNode with the same two type arguments.
     */
    @Serializable
    public data class Row public constructor(public val node: RowNode<AccessibilityGroupedLayoutChildren, WhenPredicate>) : AccessibilityGroupedLayoutChildren() {
        public companion object {
            public fun serializer(): KSerializer<Row> = RowSerializer
        }

        // Bit 0 of seen1 marks the required "node" element as decoded
        public constructor(seen1: Int, node: RowNode<AccessibilityGroupedLayoutChildren, WhenPredicate>?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            run {
                if ((1 and seen1) == 0) throwMissingFieldException(seen1, 1, Row.RowSerializer.descriptor)
                node!!
            }
        )

        /**
         * Serializer for the Row variant; its descriptor name "Row" selects this subclass during
         * sealed dispatch.
         */
        internal object RowSerializer : GeneratedSerializer<Row> {
            override val descriptor: SerialDescriptor

            init {
                val serialDesc = PluginGeneratedSerialDescriptor("Row", this, 1).also { pluginGeneratedSerialDescriptor ->
                    pluginGeneratedSerialDescriptor.addElement("node", false)
                }
                descriptor = serialDesc
            }

            // Recurses through the sealed serializer in the same way as ColumnSerializer.
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RowNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer()))

            override fun deserialize(decoder: Decoder): Row {
                var local: Boolean = true
                var obj: RowNode<AccessibilityGroupedLayoutChildren, WhenPredicate>? = null
                var seen1: Int = 0
                val input: CompositeDecoder = decoder.beginStructure(descriptor)
                when {
                    else -> {
                        while (local) {
                            when (val value = input.decodeElementIndex(descriptor)) {
                                -1 -> local = false
                                0 -> {
                                    val value_ = descriptor
                                    // A repeated key passes the earlier RowNode back to the
                                    // decoder.
                                    obj = input.decodeSerializableElement(value_, 0, RowNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer()), obj)
                                    seen1 = 1
                                }
                                else -> throw UnknownFieldException(value)
                            }
                        }
                    }
                }
                input.endStructure(descriptor)
                // A mask of 0 here means "node" never appeared, and the constructor throws with
                // Row's descriptor.
                return AccessibilityGroupedLayoutChildren.Row(seen1, obj, null)
            }

            // Writes only index 0, the sole element in Row's descriptor.
            override fun serialize(encoder: Encoder, `value`: Row) {
                val local = encoder.beginStructure(descriptor)
                val serial = value.node
                val value = RowNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer())
                (local as AbstractEncoder).encodeSerializableElement(descriptor, 0, value, serial)
                local.endStructure(descriptor)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
        }
    }

    /**
     * ZStack variant, holding a ZStackNode whose children are again
     * AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    public data class ZStack public constructor(public val node: ZStackNode<AccessibilityGroupedLayoutChildren, WhenPredicate>) : AccessibilityGroupedLayoutChildren() {
        public companion object {
            public fun serializer(): KSerializer<ZStack> = ZStackSerializer
        }

        // Bit 0 of seen1 marks the required "node" element as decoded
        public constructor(seen1: Int, node: ZStackNode<AccessibilityGroupedLayoutChildren, WhenPredicate>?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            run {
                if ((1 and seen1) == 0) throwMissingFieldException(seen1, 1, ZStack.ZStackSerializer.descriptor)
                node!!
            }
        )

        /**
         * Serializer for the ZStack variant; its descriptor name "ZStack" selects this subclass
         * during sealed dispatch.
         */
        internal object ZStackSerializer : GeneratedSerializer<ZStack> {
            override val descriptor: SerialDescriptor

            init {
                val serialDesc = PluginGeneratedSerialDescriptor("ZStack", this, 1).also { pluginGeneratedSerialDescriptor ->
                    pluginGeneratedSerialDescriptor.addElement("node", false)
                }
                descriptor = serialDesc
            }

            // The node serializer is parameterised with this sealed serializer, so stacked
            // children decode recursively.
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ZStackNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer()))

            override fun deserialize(decoder: Decoder): ZStack {
                var local: Boolean = true
                var obj: ZStackNode<AccessibilityGroupedLayoutChildren, WhenPredicate>? = null
                var seen1: Int = 0
                val input: CompositeDecoder = decoder.beginStructure(descriptor)
                when {
                    else -> {
                        while (local) {
                            when (val value = input.decodeElementIndex(descriptor)) {
                                -1 -> local = false
                                0 -> {
                                    val value_ = descriptor
                                    // Any value previously decoded for a duplicate key is handed
                                    // back to the decoder.
                                    obj = input.decodeSerializableElement(value_, 0, ZStackNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer()), obj)
                                    // Setting the mask, rather than OR-ing into it, is enough
                                    // because the descriptor has a single element.
                                    seen1 = 1
                                }
                                else -> throw UnknownFieldException(value)
                            }
                        }
                    }
                }
                input.endStructure(descriptor)
                // Fails through throwMissingFieldException when the loop finished without seeing
                // index 0.
                return AccessibilityGroupedLayoutChildren.ZStack(seen1, obj, null)
            }

            // Encodes value.node at index 0 between beginStructure and endStructure, mirroring
            // deserialize.
            override fun serialize(encoder: Encoder, `value`: ZStack) {
                val local = encoder.beginStructure(descriptor)
                val serial = value.node
                val value = ZStackNode.serializer(AccessibilityGroupedLayoutChildren.serializer(), WhenPredicate.serializer())
                (local as AbstractEncoder).encodeSerializableElement(descriptor, 0, value, serial)
                local.endStructure(descriptor)
            }

            // ZStack declares no type parameters of its own, so this array is empty.
            override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
        }
    }
}

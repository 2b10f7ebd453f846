/*
 * Defines a generic data holder with optional styles, a required list of children and an optional
 * dismissalMethod string, along with a serializer that reads and writes it as a three-element
 * structure. The companion factory takes one serializer per type parameter and builds a
 * CloseButtonModelSerializer. That serializer uses childrenSerializer for the list items and
 * passes predicatesSerializer into the nested ConditionalStyleTransition serializer inside styles.
 * Indices 0, 1 and 2 must line up across the descriptor, childSerializers, deserialize and
 * serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

/**
 * children has no default value, so both direct construction and decoding must supply it.
 */
data class ButtonNode2<Children, Predicates> constructor(
  val styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null,
  val children: List<Children>,
  val dismissalMethod: String? = null,
) {

  /**
   * The text uses the name CloseButtonModel, which matches the last segment of the descriptor's
   * serial name, not the class name.
   */
  override fun toString(): String =
    "CloseButtonModel(styles=$styles, children=$children, dismissalMethod=$dismissalMethod)"

  companion object {
    /**
     * Each call creates a new serializer instance. T0 is the element type of children, and T1 is
     * the predicate type used inside styles.
     */
    fun <T0, T1> serializer(typeSerial0: KSerializer<T0>, typeSerial1: KSerializer<T1>): KSerializer<ButtonNode2<T0, T1>> {
     return CloseButtonModelSerializer(typeSerial0, typeSerial1)
    }

  }

  class CloseButtonModelSerializer<Children, Predicates>(
    private val childrenSerializer: KSerializer<Children>,
    private val predicatesSerializer: KSerializer<Predicates>,
  ) : GeneratedSerializer<ButtonNode2<Children, Predicates>> {

    /**
     * The second addElement argument marks an element as optional. Only children, at index 1, is
     * required, which is why deserialize checks bit 1 alone.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.CloseButtonModel", this, 3).apply {
      addElement("styles", true)
      addElement("children", false)
      addElement("dismissalMethod", true)
    }

    /**
     * Entries are returned in descriptor index order. styles and dismissalMethod are wrapped with
     * nullable because their properties accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
        (
          LayoutStyle.serializer(
            CloseButtonElements.Serializer,
            ConditionalStyleTransition.serializer(CloseButtonTransitions.serializer(), predicatesSerializer),
          )
        ).nullable,
        ArrayListSerializer(childrenSerializer),
        String.serializer().nullable,
      )

    /**
     * Returns the type-argument serializers in the order Children, Predicates, the same order the
     * companion factory takes them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(childrenSerializer, predicatesSerializer)

    override fun deserialize(decoder: Decoder): ButtonNode2<Children, Predicates> {
      val desc = descriptor // Current serial desc
      val dec = decoder.beginStructure(desc)
      var styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null
      var children: List<Children>? = null
      var dismissalMethod: String? = null
      // Bit i is set once element i has been read, so an element absent from the input leaves its
      // bit at 0.
      var bitMask1 = 0
      var shouldContinue = true

      while (shouldContinue) {
        // Formats may deliver elements in any order. -1 marks the end of the structure, and any
        // index other than 0 to 2 throws UnknownFieldException.
        when (val idx = dec.decodeElementIndex(desc)) {
          -1 -> {
            shouldContinue = false
          }

          0 -> {
            // The current value is passed in as the previous one, so a key that appears twice is
            // decoded together with what was already read.
            styles = dec.decodeNullableSerializableElement(
              desc,
              idx,
              LayoutStyle.serializer(
                CloseButtonElements.Serializer,
                ConditionalStyleTransition.serializer(CloseButtonTransitions.serializer(), predicatesSerializer),
              ),
              styles,
            )
            bitMask1 = bitMask1.or(1 shl 0)
          }

          1 -> {
            children = dec.decodeSerializableElement(desc, idx, ArrayListSerializer(childrenSerializer), children)
            bitMask1 = bitMask1.or(1 shl 1)
          }

          2 -> {
            dismissalMethod = dec.decodeNullableSerializableElement(desc, idx, String.serializer(), dismissalMethod)
            bitMask1 = bitMask1.or(1 shl 2)
          }

          else -> throw UnknownFieldException(idx)
        }
      }
      dec.endStructure(desc)
      // children is required
      if ((bitMask1 and 2) != 2) {
        // For example, input holding only styles and dismissalMethod gives bitMask1 = 0b101 = 5.
        // Since 5 and 2 equals 0, this throws, and the mask identifies the missing element.
        throwMissingFieldException(bitMask1, 2, desc)
      }
      // Fields that were never read stay null, which equals the constructor defaults for styles
      // and dismissalMethod.
      return ButtonNode2(
        styles = styles,
        children = children as List<Children>,
        dismissalMethod = dismissalMethod,
      )
    }

    override fun serialize(
      encoder: Encoder,
      value: ButtonNode2<Children, Predicates>,
    ) {
      val desc = descriptor // Current serial desc

      val output = encoder.beginStructure(desc) // start of structure
      // A null optional field is written only when output.shouldEncodeElementDefault(desc, 0) returns true. Otherwise it is
      // left out, and decoding leaves it null.
      if (output.shouldEncodeElementDefault(desc, 0) || value.styles != null) {
        output.encodeNullableSerializableElement(
          desc,
          0,
          LayoutStyle.serializer(
            CloseButtonElements.Serializer,
            ConditionalStyleTransition.serializer(CloseButtonTransitions.serializer(), predicatesSerializer),
          ),
          value.styles,
        )
      }
      // children is written every time, with no shouldEncodeElementDefault check, because the
      // descriptor marks it as required.
      output.encodeSerializableElement(desc, 1, ArrayListSerializer(childrenSerializer), value.children)
      if (output.shouldEncodeElementDefault(desc, 2) || value.dismissalMethod != null) {
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.dismissalMethod)
      }
      output.endStructure(desc) // end of structure
    }
  }

}

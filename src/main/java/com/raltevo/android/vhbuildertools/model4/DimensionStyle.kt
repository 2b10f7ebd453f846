/*
 * Holds optional sizing values: minimum and maximum width and height as floats, a ScaleSpec width,
 * a FontInfo height and a rotateZ float. These are serialized through a singleton
 * GeneratedSerializer. Every element is optional, so any subset, including none, can be decoded,
 * and the missing ones stay null. deserialize and serialize both walk indices 0 to 6. Those
 * positions must match the descriptor's addElement order and the childSerializers array.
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Every property defaults to null, so DimensionStyle() is a valid value with no sizing set.
 */
data class DimensionStyle constructor(
  val minWidth: Float? = null,
  val maxWidth: Float? = null,
  val width: ScaleSpec? = null,
  val minHeight: Float? = null,
  val maxHeight: Float? = null,
  val height: FontInfo? = null,
  val rotateZ: Float? = null,
) {
  /**
   * The printed name is DimensionStylingProperties, the final segment of the serial name, rather
   * than the class name.
   */
  override fun toString(): String =
    "DimensionStylingProperties(minWidth=$minWidth, maxWidth=$maxWidth, width=$width, minHeight=$minHeight" +
      ", maxHeight=$maxHeight, height=$height, rotateZ=$rotateZ)"

  companion object {
    /**
     * Always returns the same object, since the type has no type parameters to configure a
     * serializer with.
     */
    fun serializer(): KSerializer<DimensionStyle> {
      return DimensionStylingPropertiesSerializer
    }
  }
  /**
   * A single shared object is enough because no per-use serializers are needed, and the descriptor
   * is built once when the object is initialized.
   */
  object DimensionStylingPropertiesSerializer : GeneratedSerializer<DimensionStyle> {
    /**
     * All seven elements are added with optional set to true, so no missing-field check follows
     * decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.DimensionStylingProperties", this, 7).apply {
      addElement("minWidth", true)
      addElement("maxWidth", true)
      addElement("width", true)
      addElement("minHeight", true)
      addElement("maxHeight", true)
      addElement("height", true)
      addElement("rotateZ", true)
    }

    /**
     * Entries must follow descriptor index order. The Float fields share Float.serializer(), while width and
     * height use their own type serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Float.serializer().nullable,
      Float.serializer().nullable,
      ScaleSpec.serializer().nullable,
      Float.serializer().nullable,
      Float.serializer().nullable,
      FontInfo.serializer().nullable,
      Float.serializer().nullable,
    )

    /**
     * Each local starts at null and is replaced only when its index arrives, so a field absent
     * from the input comes back null.
     */
    override fun deserialize(decoder: Decoder): DimensionStyle {
      val desc = descriptor // Current serial desc
      val dec = decoder.beginStructure(desc)
      var minWidth: Float? = null
      var maxWidth: Float? = null
      var width: ScaleSpec? = null
      var minHeight: Float? = null
      var maxHeight: Float? = null
      var height: FontInfo? = null
      var rotateZ: Float? = null

      var bitMask1 = 0
      var shouldContinue = true

      while (shouldContinue) {
        // -1 ends the loop. Indices 0 to 6 map to fields in descriptor order, and any other index
        // throws UnknownFieldException.
        when (val idx = dec.decodeElementIndex(desc)) {
          -1 -> {
            shouldContinue = false
          }

          0 -> {
            // Passing minWidth as the previous value lets a repeated key be decoded together with
            // the value read so far.
            minWidth = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), minWidth)
            bitMask1 = bitMask1.or(1 shl 0)
          }

          1 -> {
            maxWidth = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), maxWidth)
            bitMask1 = bitMask1.or(1 shl 1)
          }

          2 -> {
            // Index 2 must pair with ScaleSpec.serializer() and index 5 with
            // FontInfo.serializer(). Exchanging either with a Float index would read the payload
            // as the wrong type.
            width = dec.decodeNullableSerializableElement(desc, idx, ScaleSpec.serializer(), width)
            bitMask1 = bitMask1.or(1 shl 2)
          }

          3 -> {
            minHeight = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), minHeight)
            bitMask1 = bitMask1.or(1 shl 3)
          }

          4 -> {
            maxHeight = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), maxHeight)
            bitMask1 = bitMask1.or(1 shl 4)
          }

          5 -> {
            height = dec.decodeNullableSerializableElement(desc, idx, FontInfo.serializer(), height)
            bitMask1 = bitMask1.or(1 shl 5)
          }

          6 -> {
            rotateZ = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), rotateZ)
            bitMask1 = bitMask1.or(1 shl 6)
          }

          else -> throw UnknownFieldException(idx)
        }
      }
      // endStructure must follow the loop so the decoder can finish the object before the value is
      // built from the locals.
      dec.endStructure(desc)
      return DimensionStyle(
        minWidth = minWidth,
        maxWidth = maxWidth,
        width = width,
        minHeight = minHeight,
        maxHeight = maxHeight,
        height = height,
        rotateZ = rotateZ,
      )
    }

    override fun serialize(
      encoder: Encoder,
      value: DimensionStyle,
    ) {
      val desc = descriptor // Current serial desc

      val output = encoder.beginStructure(desc) // start of structure
      // Each null field is skipped unless output.shouldEncodeElementDefault(desc, 0) returns true. When it returns false, an
      // all-null instance writes an empty structure.
      if (output.shouldEncodeElementDefault(desc, 0) || value.minWidth != null) {
        // For example, DimensionStyle(maxWidth = 10f, rotateZ = 90f), with defaults not encoded,
        // writes only indices 1 and 6. Decoding that output rebuilds the same value with the other
        // five fields null.
        output.encodeNullableSerializableElement(desc, 0, Float.serializer(), value.minWidth)
      }
      if (output.shouldEncodeElementDefault(desc, 1) || value.maxWidth != null) {
        output.encodeNullableSerializableElement(desc, 1, Float.serializer(), value.maxWidth)
      }
      if (output.shouldEncodeElementDefault(desc, 2) || value.width != null) {
        output.encodeNullableSerializableElement(desc, 2, ScaleSpec.serializer(), value.width)
      }
      if (output.shouldEncodeElementDefault(desc, 3) || value.minHeight != null) {
        output.encodeNullableSerializableElement(desc, 3, Float.serializer(), value.minHeight)
      }
      if (output.shouldEncodeElementDefault(desc, 4) || value.maxHeight != null) {
        output.encodeNullableSerializableElement(desc, 4, Float.serializer(), value.maxHeight)
      }
      if (output.shouldEncodeElementDefault(desc, 5) || value.height != null) {
        output.encodeNullableSerializableElement(desc, 5, FontInfo.serializer(), value.height)
      }
      if (output.shouldEncodeElementDefault(desc, 6) || value.rotateZ != null) {
        output.encodeNullableSerializableElement(desc, 6, Float.serializer(), value.rotateZ)
      }
      output.endStructure(desc) // end of structure
    }

    /**
     * The array is empty because the class is not generic, unlike the two-entry array returned by
     * the ButtonNode2 serializer.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  }
}

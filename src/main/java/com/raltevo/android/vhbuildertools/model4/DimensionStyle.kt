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
 * Every property is optional and defaults to null. An empty structure therefore decodes to an
 * instance with all seven fields null.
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
  override fun toString(): String =
    "DimensionStylingProperties(minWidth=$minWidth, maxWidth=$maxWidth, width=$width, minHeight=$minHeight" +
      ", maxHeight=$maxHeight, height=$height, rotateZ=$rotateZ)"

  companion object {
    fun serializer(): KSerializer<DimensionStyle> {
      return DimensionStylingPropertiesSerializer
    }
  }
  object DimensionStylingPropertiesSerializer : GeneratedSerializer<DimensionStyle> {
    /**
     * The order of these j calls sets indices 0 to 6, which childSerializers, deserialize and
     * serialize all use. All seven pass true, so no field is required.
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

    override fun deserialize(decoder: Decoder): DimensionStyle {
      val desc = descriptor // Current serial desc
      val dec = decoder.beginStructure(desc)
      var cv0: Float? = null
      var cv1: Float? = null
      var cv2: ScaleSpec? = null
      var cv3: Float? = null
      var cv4: Float? = null
      var cv5: FontInfo? = null
      var cv6: Float? = null

      // Bits follow field indices, so reading minWidth and rotateZ gives 1 or 64 = 65.
      var bitMask1 = 0
      var input = true

      while (input) {
        // An index outside 0..6 throws UnknownFieldException, and -1 ends the loop.
        when (val idx = dec.decodeElementIndex(desc)) {
          -1 -> {
            input = false
          }

          0 -> {
            cv0 = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), cv0)
            bitMask1 = bitMask1.or(1 shl 0)
          }

          1 -> {
            cv1 = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), cv1)
            bitMask1 = bitMask1.or(1 shl 1)
          }

          2 -> {
            cv2 = dec.decodeNullableSerializableElement(desc, idx, ScaleSpec.serializer(), cv2)
            bitMask1 = bitMask1.or(1 shl 2)
          }

          3 -> {
            cv3 = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), cv3)
            bitMask1 = bitMask1.or(1 shl 3)
          }

          4 -> {
            cv4 = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), cv4)
            bitMask1 = bitMask1.or(1 shl 4)
          }

          5 -> {
            cv5 = dec.decodeNullableSerializableElement(desc, idx, FontInfo.serializer(), cv5)
            bitMask1 = bitMask1.or(1 shl 5)
          }

          6 -> {
            cv6 = dec.decodeNullableSerializableElement(desc, idx, Float.serializer(), cv6)
            bitMask1 = bitMask1.or(1 shl 6)
          }

          else -> throw UnknownFieldException(idx)
        }
      }
      dec.endStructure(desc)
      // No required-field check comes before this return, because every field is optional. Fields
      // missing from the input keep their null starting value.
      return DimensionStyle(
        minWidth = cv0,
        maxWidth = cv1,
        width = cv2,
        minHeight = cv3,
        maxHeight = cv4,
        height = cv5,
        rotateZ = cv6,
      )
    }

    override fun serialize(
      encoder: Encoder,
      value: DimensionStyle,
    ) {
      val obj = value
      val desc = descriptor // Current serial desc

      val output = encoder.beginStructure(desc) // start of structure
      // Each null field is skipped unless output.shouldEncodeElementDefault(desc, 0) returns true. When it returns false, an
      // all-null instance writes an empty structure.
      if (output.shouldEncodeElementDefault(desc, 0) || obj.minWidth != null) {
        output.encodeNullableSerializableElement(desc, 0, Float.serializer(), obj.minWidth)
      }
      if (output.shouldEncodeElementDefault(desc, 1) || obj.maxWidth != null) {
        output.encodeNullableSerializableElement(desc, 1, Float.serializer(), obj.maxWidth)
      }
      if (output.shouldEncodeElementDefault(desc, 2) || obj.width != null) {
        output.encodeNullableSerializableElement(desc, 2, ScaleSpec.serializer(), obj.width)
      }
      if (output.shouldEncodeElementDefault(desc, 3) || obj.minHeight != null) {
        output.encodeNullableSerializableElement(desc, 3, Float.serializer(), obj.minHeight)
      }
      if (output.shouldEncodeElementDefault(desc, 4) || obj.maxHeight != null) {
        output.encodeNullableSerializableElement(desc, 4, Float.serializer(), obj.maxHeight)
      }
      if (output.shouldEncodeElementDefault(desc, 5) || obj.height != null) {
        output.encodeNullableSerializableElement(desc, 5, FontInfo.serializer(), obj.height)
      }
      if (output.shouldEncodeElementDefault(desc, 6) || obj.rotateZ != null) {
        output.encodeNullableSerializableElement(desc, 6, Float.serializer(), obj.rotateZ)
      }
      output.endStructure(desc) // end of structure
    }

    /**
     * DimensionStyle has no type parameters, unlike ButtonNode2, so it passes no per-type
     * serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  }
}

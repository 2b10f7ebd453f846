package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.j0
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import com.raltevo.android.vhbuildertools.zz.e
import kotlinx.serialization.UnknownFieldException

/**
 * Every property is optional and defaults to null. An empty structure therefore decodes to an
 * instance with all seven fields null.
 */
@j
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
    fun serializer(): b<DimensionStyle> {
      return DimensionStylingPropertiesSerializer
    }
  }
  object DimensionStylingPropertiesSerializer : k0<DimensionStyle> {
    /**
     * The order of these j calls sets indices 0 to 6, which childSerializers, deserialize and
     * serialize all use. All seven pass true, so no field is required.
     */
    override val descriptor: e = t1("com.raltetia.network.model.DimensionStylingProperties", this, 7).apply {
      j("minWidth", true)
      j("maxWidth", true)
      j("width", true)
      j("minHeight", true)
      j("maxHeight", true)
      j("height", true)
      j("rotateZ", true)
    }

    /**
     * Entries must follow descriptor index order. The Float fields share j0.a, while width and
     * height use their own type serializers.
     */
    override fun childSerializers(): Array<b<*>> = arrayOf(
      a.c(j0.a),
      a.c(j0.a),
      a.c(ScaleSpec.serializer()),
      a.c(j0.a),
      a.c(j0.a),
      a.c(FontInfo.serializer()),
      a.c(j0.a),
    )

    override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): DimensionStyle {
      val desc = descriptor // Current serial desc
      val dec = decoder.c(desc)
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
        when (val idx = dec.t(desc)) {
          -1 -> {
            input = false
          }

          0 -> {
            cv0 = dec.f(desc, idx, j0.a, cv0)
            bitMask1 = bitMask1.or(1 shl 0)
          }

          1 -> {
            cv1 = dec.f(desc, idx, j0.a, cv1)
            bitMask1 = bitMask1.or(1 shl 1)
          }

          2 -> {
            cv2 = dec.f(desc, idx, ScaleSpec.serializer(), cv2)
            bitMask1 = bitMask1.or(1 shl 2)
          }

          3 -> {
            cv3 = dec.f(desc, idx, j0.a, cv3)
            bitMask1 = bitMask1.or(1 shl 3)
          }

          4 -> {
            cv4 = dec.f(desc, idx, j0.a, cv4)
            bitMask1 = bitMask1.or(1 shl 4)
          }

          5 -> {
            cv5 = dec.f(desc, idx, FontInfo.serializer(), cv5)
            bitMask1 = bitMask1.or(1 shl 5)
          }

          6 -> {
            cv6 = dec.f(desc, idx, j0.a, cv6)
            bitMask1 = bitMask1.or(1 shl 6)
          }

          else -> throw UnknownFieldException(idx)
        }
      }
      dec.a(desc)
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
      encoder: com.raltevo.android.vhbuildertools.a00.f,
      value: DimensionStyle,
    ) {
      val obj = value
      val desc = descriptor // Current serial desc

      val output = encoder.c(desc) // start of structure
      // Each null field is skipped unless output.m(desc) returns true. When it returns false, an
      // all-null instance writes an empty structure.
      if (output.m(desc) || obj.minWidth != null) {
        output.o(desc, 0, j0.a, obj.minWidth)
      }
      if (output.m(desc) || obj.maxWidth != null) {
        output.o(desc, 1, j0.a, obj.maxWidth)
      }
      if (output.m(desc) || obj.width != null) {
        output.o(desc, 2, ScaleSpec.serializer(), obj.width)
      }
      if (output.m(desc) || obj.minHeight != null) {
        output.o(desc, 3, j0.a, obj.minHeight)
      }
      if (output.m(desc) || obj.maxHeight != null) {
        output.o(desc, 4, j0.a, obj.maxHeight)
      }
      if (output.m(desc) || obj.height != null) {
        output.o(desc, 5, FontInfo.serializer(), obj.height)
      }
      if (output.m(desc) || obj.rotateZ != null) {
        output.o(desc, 6, j0.a, obj.rotateZ)
      }
      output.a(desc) // end of structure
    }

    /**
     * DimensionStyle has no type parameters, unlike ButtonNode2, so it passes no per-type
     * serializers.
     */
    override fun typeParametersSerializers(): Array<b<*>> = s1.b

  }
}

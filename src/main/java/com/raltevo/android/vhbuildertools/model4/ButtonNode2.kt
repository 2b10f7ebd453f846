package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.h2
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import com.raltevo.android.vhbuildertools.zz.e
import kotlinx.serialization.UnknownFieldException

/**
 * Children and Predicates serializers are passed in through serializer(typeSerial0, typeSerial1).
 * Predicates is used only inside the styles transition serializer.
 */
@j
data class ButtonNode2<Children, Predicates> constructor(
  val styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null,
  val children: List<Children>,
  val dismissalMethod: String? = null,
) {

  override fun toString(): String =
    "CloseButtonModel(styles=$styles, children=$children, dismissalMethod=$dismissalMethod)"

  companion object {
    fun <T0, T1> serializer(typeSerial0: b<T0>, typeSerial1: b<T1>): b<ButtonNode2<T0, T1>> {
     return CloseButtonModelSerializer(typeSerial0, typeSerial1)
    }

  }

  class CloseButtonModelSerializer<Children, Predicates>(
    private val childSerial0: b<Children>,
    private val childSerial1: b<Predicates>,
  ) : k0<ButtonNode2<Children, Predicates>> {

    /**
     * The order of these j calls sets the field indices: styles 0, children 1, dismissalMethod 2.
     * childSerializers, deserialize and serialize use the same indices, so reordering means
     * changing all three. Only children passes false, which matches the required check after
     * decoding.
     */
    override val descriptor: e = t1("com.raltetia.network.model.CloseButtonModel", this, 3).apply {
      j("styles", true)
      j("children", false)
      j("dismissalMethod", true)
    }

    override fun childSerializers(): Array<b<*>> =
      arrayOf(
        a.c(
          LayoutStyle.serializer(
            CloseButtonElements.CloseButtonElementsSerializer,
            ConditionalStyleTransition.serializer(CloseButtonTransitions.CloseButtonTransitionsSerializer, childSerial1),
          ),
        ),
        com.raltevo.android.vhbuildertools.b00.e(childSerial0),
        a.c(h2.a),
      )

    override fun typeParametersSerializers(): Array<b<*>> = arrayOf(childSerial0, childSerial1)

    override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ButtonNode2<Children, Predicates> {
      val desc = descriptor // Current serial desc
      val dec = decoder.c(desc)
      var cv0: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null
      var cv1: List<Children>? = null
      var cv2: String? = null
      // Each field read sets the bit at its index, so reading styles and children gives 0b011 = 3.
      var bitMask1 = 0
      var input = true

      while (input) {
        when (val idx = dec.t(desc)) {
          -1 -> {
            input = false
          }

          0 -> {
            cv0 = dec.f(
              desc,
              idx,
              LayoutStyle.serializer(
                CloseButtonElements.CloseButtonElementsSerializer,
                ConditionalStyleTransition.serializer(CloseButtonTransitions.CloseButtonTransitionsSerializer, childSerial1),
              ),
              cv0,
            )
            bitMask1 = bitMask1.or(1 shl 0)
          }

          1 -> {
            cv1 = dec.w(desc, idx, com.raltevo.android.vhbuildertools.b00.e(childSerial0), cv1)
            bitMask1 = bitMask1.or(1 shl 1)
          }

          2 -> {
            cv2 = dec.f(desc, idx, h2.a, cv2)
            bitMask1 = bitMask1.or(1 shl 2)
          }

          else -> throw UnknownFieldException(idx)
        }
      }
      dec.a(desc)
      // children is required
      if ((bitMask1 and 2) != 2) {
        // This runs when bit 1 is clear. For example, reading only dismissalMethod leaves the mask
        // at 4, and 4 and 2 = 0.
        s1.k(bitMask1, 2, desc)
      }
      // Fields that were never read stay null, the same as the constructor defaults for styles and
      // dismissalMethod.
      return ButtonNode2(
        styles = cv0,
        children = cv1 as List<Children>,
        dismissalMethod = cv2,
      )
    }

    override fun serialize(
      encoder: com.raltevo.android.vhbuildertools.a00.f,
      value: ButtonNode2<Children, Predicates>,
    ) {
      val obj = value
      val desc = descriptor // Current serial desc

      val output = encoder.c(desc) // start of structure
      // A null optional field is written only when output.m(desc) returns true. Otherwise it is
      // left out, and decoding leaves it null.
      if (output.m(desc) || obj.styles != null) {
        output.o(
          desc,
          0,
          LayoutStyle.serializer(
            CloseButtonElements.CloseButtonElementsSerializer,
            ConditionalStyleTransition.serializer(CloseButtonTransitions.CloseButtonTransitionsSerializer, childSerial1),
          ),
          obj.styles,
        )
      }
      // children has no null default, so it is always written.
      output.x(desc, 1, com.raltevo.android.vhbuildertools.b00.e(childSerial0), obj.children)
      if (output.m(desc) || obj.dismissalMethod != null) {
        output.o(desc, 2, h2.a, obj.dismissalMethod)
      }
      output.a(desc) // end of structure
    }
  }

}

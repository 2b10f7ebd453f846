/*
 * Serves as an equality key made of a value and a scale. An ImageRequest value is compared and
 * hashed over the same twenty fields; any other value uses its own equals and hashCode.
 */
package com.raltevo.android.vhbuildertools.sizemapping

import com.raltevo.android.vhbuildertools.ia.ImageRequest
import com.raltevo.android.vhbuildertools.imageloader.ImageLoader

class ImageCacheKey(
    val value: Any?,
    val policy: ModelEqualityDelegate,
    val scale: ImageLoader,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageCacheKey) return false
        // The value goes through equalsValue, so two ImageRequest objects match when the listed
        // fields match, whatever their own equals returns.
        if (!equalsValue(value, other.value)) return false
        if (scale != other.scale) return false
        return true
    }

    override fun hashCode(): Int {
        // These fields must stay identical to those in equalsValue, or equal keys could hash
        // differently. Nullable fields contribute 0 when null.
        var result = when (value) {
            // 🔹 Với ImageRequest, hash trên từng field
            is ImageRequest -> {
                var r = value.a.hashCode()
                r = 31 * r + value.b.hashCode()
                r = 31 * r + (value.E?.hashCode() ?: 0)
                r = 31 * r + (value.e?.hashCode() ?: 0)
                r = 31 * r + (value.f_3?.hashCode() ?: 0)
                r = 31 * r + value.g.hashCode()
                r = 31 * r + (value.h_3?.hashCode() ?: 0)
                r = 31 * r + value.l_3.hashCode()
                r = 31 * r + value.n.hashCode()
                r = 31 * r + value.p.hashCode()
                r = 31 * r + value.q_3.hashCode()
                r = 31 * r + value.r.hashCode()
                r = 31 * r + value.s.hashCode()
                r = 31 * r + value.t.hashCode()
                r = 31 * r + value.u.hashCode()
                r = 31 * r + value.v.hashCode()
                r = 31 * r + value.B.hashCode()
                r = 31 * r + value.C.hashCode()
                r = 31 * r + value.i_3.hashCode()
                r = 31 * r + value.D.hashCode()
                r
            }

            else -> value.hashCode()
        }
        // A null value hashes to 0 through the else branch. Scale is then folded in with the same
        // 31 multiplier.
        result = 31 * result + scale.hashCode()
        return result
    }

    /** So sánh value:
     * - ImageRequest: so sánh theo từng field.
     * - Trường hợp khác: equals() bình thường.
     */
    private fun equalsValue(a: Any?, b: Any?): Boolean {
        // The identity check also covers both values being null.
        if (a === b) return true
        // The field-by-field path runs only when both sides are ImageRequest. A mixed pair falls
        // through to plain ==.
        if (a is ImageRequest && b is ImageRequest) {
            return a.a == b.a &&
                    a.b == b.b &&
                    a.E == b.E &&
                    a.e == b.e &&
                    a.f_3 == b.f_3 &&
                    a.g == b.g &&
                    a.h_3 == b.h_3 &&
                    a.l_3 == b.l_3 &&
                    a.n == b.n &&
                    a.p == b.p &&
                    a.q_3 == b.q_3 &&
                    a.r == b.r &&
                    a.s == b.s &&
                    a.t == b.t &&
                    a.u == b.u &&
                    a.v == b.v &&
                    a.B == b.B &&
                    a.C == b.C &&
                    a.i_3 == b.i_3 &&
                    a.D == b.D
        }
        return a == b
    }
}

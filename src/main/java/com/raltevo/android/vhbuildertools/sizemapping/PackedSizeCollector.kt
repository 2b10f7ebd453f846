/*
 * Converts SizeUtils values to Size for downstream. Unspecified becomes Size.ORIGINAL, and sizes
 * under half a pixel on either axis are dropped.
 */
package com.raltevo.android.vhbuildertools.sizemapping

import com.raltevo.android.vhbuildertools.ja.Dimension
import com.raltevo.android.vhbuildertools.ja.Size
import com.raltevo.android.vhbuildertools.j2.SizeUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class PackedSizeCollector(val downstream: FlowCollector<Size>) : FlowCollector<SizeUtils> {

    override suspend fun emit(value: SizeUtils) {
        downstream.emit(value.toSizeOrNull() ?: return)
    }

    private fun SizeUtils.toSizeOrNull(): Size? = when (this) {
        SizeUtils.Unspecified -> Size.ORIGINAL
        else -> if (width() >= 0.5f && height() >= 0.5f) {
            Size(width().toDimension(), height().toDimension())
        } else {
            null
        }
    }

    private fun Float.toDimension(): Dimension =
        if (isFinite()) Dimension.Pixels(roundToInt()) else Dimension.Undefined
}

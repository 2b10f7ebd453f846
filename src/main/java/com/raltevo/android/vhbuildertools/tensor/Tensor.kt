/*
 * Holds a flat float buffer sized to the product of the shape's dimensions; shape [2,3] gives six
 * zeros.
 */
package com.raltevo.android.vhbuildertools.tensor

class Tensor(var shape: IntArray) {
    var size: Int = computeSize(shape)
    var data: FloatArray = FloatArray(size)

    companion object {
        private fun computeSize(shape: IntArray): Int {
            // Reduce throws on an empty shape.
            return shape.reduce { acc, i -> acc * i }
        }
    }
}

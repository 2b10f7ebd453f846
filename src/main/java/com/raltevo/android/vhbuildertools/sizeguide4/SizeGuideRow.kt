/*
 * Models one cell of a size guide row: a label, a plain value, or sizes keyed by unit.
 */
package com.raltevo.android.vhbuildertools.sizeguide4

sealed class SizeGuideRow {
    class Label(val name: String) : SizeGuideRow()
    class Value(val value: String) : SizeGuideRow()
    class Sizes(val unitSizes: Map<UnitValue, SizeValue>) : SizeGuideRow()
}

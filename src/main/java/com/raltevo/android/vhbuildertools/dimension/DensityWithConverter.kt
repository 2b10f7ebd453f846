/*
 * Implements Density from a density, font scale and FractionConverter. toSp maps a value through
 * fromFraction and packs it with the Sp tag. toPx accepts only Sp-tagged values and maps them back
 * through toFraction.
 */
package com.raltevo.android.vhbuildertools.dimension

import com.raltevo.android.vhbuildertools.geometry.FractionConverter
import com.raltevo.android.vhbuildertools.units.UnitPacking

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FractionConverter
) : Density {
    override fun toSp(value: Float): Long {
        // 4294967296L tags the packed value as an Sp unit
        return UnitPacking.pack(converter.fromFraction(value), 4294967296L)
    }

    override fun toPx(value: Long): Float {
        // Any other unit type raises IllegalStateException rather than being converted.
        if (!UnitType.isSame(PackedUnit.unitType(value), UnitType.SP)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return converter.toFraction(PackedUnit.value(value))
    }
}

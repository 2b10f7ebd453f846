/*
 * Holds a named size guide: its units and its table as lists of SizeGuideRow cells.
 */
package com.raltevo.android.vhbuildertools.sizeguide4

class SizeGuide(
    val name: String?,
    val units: List<UnitValue>,
    val rows: List<List<SizeGuideRow>>,
)

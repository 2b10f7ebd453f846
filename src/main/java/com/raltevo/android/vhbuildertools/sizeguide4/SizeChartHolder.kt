/*
 * Holds one SizeChart, set at construction and never reassigned.
 */
package com.raltevo.android.vhbuildertools.sizeguide4

class SizeChartHolder(val sizeGuide: SizeChart)

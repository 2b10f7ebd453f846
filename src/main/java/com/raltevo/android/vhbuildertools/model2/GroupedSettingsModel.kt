/*
 * Settings of a grouped container: its viewable item list and transition dimension.
 */
package com.raltevo.android.vhbuildertools.model2

data class GroupedSettingsModel(
    val viewableItems: List<Int>,
    val transition: IntDimension,
)

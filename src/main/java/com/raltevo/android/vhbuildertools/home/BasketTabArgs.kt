package com.raltevo.android.vhbuildertools.home

/**
 * Which home tab to show: the second (basket) tab with the index to focus when selectSecondTab
 * is true, else the first. A tabIndex of -1 focuses nothing.
 */
data class BasketTabArgs(
    val selectSecondTab: Boolean,
    val tabIndex: Int = -1,
)

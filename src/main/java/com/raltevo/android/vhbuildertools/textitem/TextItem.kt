package com.raltevo.android.vhbuildertools.textitem

/**
 * One row of a change-details sheet: a title over its text; type tells the rows apart.
 */
data class TextItem(
    val type: Int,
    val title: String,
    val text: String?,
)

/*
 * The top of a layout: a single root component plus a closeOnComplete flag.
 */
package com.raltevo.android.vhbuildertools.model2

data class RootModel(
    val layout: ComponentModel,
    val closeOnComplete: Boolean
)

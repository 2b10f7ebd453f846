package com.raltevo.android.vhbuildertools.optioncallbacks

import com.raltevo.android.vhbuildertools.productoptions.ClickedOption

/**
 * Called with the product option the user tapped.
 */
fun interface OptionClickCallback {
    fun invoke(option: ClickedOption)
}

/*
 * Optional theme color and background image; either may be null.
 */
package com.raltevo.android.vhbuildertools.model2

data class BackgroundPropertiesModel(
    val backgroundColor: ThemeColorModel? = null,
    val backgroundImage: BackgroundImageModel? = null
)

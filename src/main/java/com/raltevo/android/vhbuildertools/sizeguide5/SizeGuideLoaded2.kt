/*
 * Loaded state holding the id, name and optional description read from a RemoteSizeGuide's
 * product.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

class SizeGuideLoaded2(
    val sizeGuideId: String,
    val sizeGuideName: String,
    val sizeGuideDescription: String?,
) : SizeGuideState()

/*
 * Destination argument holder: a size guide's id, name and optional description.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

class SizeGuideParams(
    val sizeGuideId: String,
    val sizeGuideName: String,
    val sizeGuideDescription: String?,
)

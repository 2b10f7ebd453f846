/*
 * A PDP event carrying a list of images and an index.
 */
package com.raltevo.android.vhbuildertools.pdpevents

class ImageCarouselItem(
    val images: List<String>,
    val index: Int
) : PdpEvent()

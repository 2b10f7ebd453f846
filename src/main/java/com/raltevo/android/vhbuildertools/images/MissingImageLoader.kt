/*
 * Stands in for an image loader lookup that always throws IllegalStateException.
 */
package com.raltevo.android.vhbuildertools.images

import com.raltevo.android.vhbuildertools.x9.j

object MissingImageLoader : Function0<j> {
    override fun invoke(): j =
        throw IllegalStateException("Coil ImageLoader not found")
}

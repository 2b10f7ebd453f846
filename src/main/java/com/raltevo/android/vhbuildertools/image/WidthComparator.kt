/*
 * Orders profiles by their width against a fixed target, as binarySearch's comparison expects.
 */
package com.raltevo.android.vhbuildertools.image

internal class WidthComparator(private val targetWidth: Int) : (ImageUrlBuilder.BauProfile) -> Int {
    override fun invoke(profile: ImageUrlBuilder.BauProfile): Int {
        // Negative when the profile is narrower than the target, zero when it is equally wide.
        return profile.width.compareTo(targetWidth)
    }
}

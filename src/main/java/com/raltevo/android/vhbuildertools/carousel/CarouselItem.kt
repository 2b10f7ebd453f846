package com.raltevo.android.vhbuildertools.carousel

/**
 * One page of an image carousel. The flags default to a plain image: not a video, enabled,
 * unlocked and active.
 */
interface CarouselItem {
    val imageUrl: String
    val title: String?
    val description: String?
    val subtitle: String?
    val isVideo: Boolean
        get() = false
    val isEnabled: Boolean
        get() = true
    val isLocked: Boolean
        get() = false
    val isActive: Boolean
        get() = true
}

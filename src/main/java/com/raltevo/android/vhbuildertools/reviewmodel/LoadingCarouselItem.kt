package com.raltevo.android.vhbuildertools.reviewmodel

/** The placeholder item a carousel shows while its products load. */
object LoadingCarouselItem

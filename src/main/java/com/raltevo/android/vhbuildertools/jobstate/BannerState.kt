package com.raltevo.android.vhbuildertools.jobstate

import kotlinx.coroutines.Job

/**
 * A campaign banner's view timer at one home feed position; loaded turns true once the banner has
 * stayed on screen long enough, and job is the running timer until then.
 */
class BannerState(
    val skus: String,
    val sectionType: String,
    val tabId: String,
    val itemId: Int,
    var loaded: Boolean,
    var job: Job?
)

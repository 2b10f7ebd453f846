package com.raltevo.android.vhbuildertools.jobstate

import kotlinx.coroutines.Job

/**
 * An influencer carousel's view timer at one home feed position; loaded turns true once it has
 * stayed on screen long enough, and job is the running timer until then.
 */
class CarouselJobState(
    val title: String,
    var loaded: Boolean,
    var job: Job?
)

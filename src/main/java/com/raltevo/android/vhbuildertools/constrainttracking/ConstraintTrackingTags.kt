/*
 * Holds a single shared tag string, computed once on first access.
 */
package com.raltevo.android.vhbuildertools.constrainttracking

import com.raltevo.android.vhbuildertools.e9.TagFormatter

object ConstraintTrackingTags {
    val TAG: String = TagFormatter.tagWithPrefix("ConstraintTrkngWrkr")
}

/*
 * Base for screens carrying the class, name and optional extra that tracking logs.
 */
package com.raltevo.android.vhbuildertools.analytics3

typealias ScreenClass = String 

abstract class ScreenEvent (
    val screenClass: ScreenClass,
    val screenName: String,
    val extra: String? = null,
)

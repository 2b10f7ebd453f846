/*
 * Holds the inputs of one execute request, with the callback and placeholder widgets held weakly;
 * the start timestamp defaults to construction time and the end timestamp starts at 0 and may be
 * set later.
 */
package com.raltetia.roktsdk

import java.lang.ref.WeakReference

internal data class ExecuteStateBag(val viewName: String,
                                    val partnerAttributes: Map<String, String>,
                                    val callback: WeakReference<Rokt.RoktCallback>? = null,
                                    val placeholders: Map<String, WeakReference<Widget>>?,
                                    val eventStartTimestamp: Long = System.currentTimeMillis(),
                                    var eventEndTimeStamp: Long = 0L,
                                    val roktEventCallback: Rokt.RoktEventCallback? = null
)

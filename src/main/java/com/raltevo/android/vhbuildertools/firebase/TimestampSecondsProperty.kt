/*
 * Kotlin property-reference object for Timestamp.seconds; get casts its receiver to Timestamp and
 * returns the Long value boxed.
 */
package com.raltevo.android.vhbuildertools.firebase

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Timestamp.seconds.
public object TimestampSecondsProperty :
    PropertyReference1Impl(Timestamp::class.java, "seconds", "getSeconds()J", 0) {

    /**
     * A receiver that is not a Timestamp fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).seconds
}

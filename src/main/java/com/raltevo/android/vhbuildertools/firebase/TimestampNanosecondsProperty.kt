/*
 * Kotlin property-reference object for Timestamp.nanoseconds; get casts its receiver to Timestamp
 * and returns the Int value boxed.
 */
package com.raltevo.android.vhbuildertools.firebase

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Timestamp.nanoseconds.
public object TimestampNanosecondsProperty :
    PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {

    /**
     * A receiver that is not a Timestamp fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).nanoseconds
}

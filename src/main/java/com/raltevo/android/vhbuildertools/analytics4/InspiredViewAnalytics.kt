/*
 * Holds a titled, positioned item with a sent flag and an optional coroutine Job. Equality and
 * hashing use only title and position, so sendEventAlready and job never affect them.
 */
package com.raltevo.android.vhbuildertools.analytics4

import kotlinx.coroutines.Job

public class InspiredViewAnalytics(
    public val title: String,
    public val position: Int,
    public var sendEventAlready: Boolean,
    public var job: Job?,
) {
    public override fun equals(other: Any?): Boolean = other is InspiredViewAnalytics &&
            other.hashCode() == hashCode()

    public override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    public override fun toString(): String = "InspiredViewAnalytics(title=$title, position=$position," +
            " sendEventAlready=$sendEventAlready, job=$job)"
}

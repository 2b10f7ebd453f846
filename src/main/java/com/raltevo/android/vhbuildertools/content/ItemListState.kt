/*
 * Holds a list of content entries, optional settings and an optional message callback. Equality
 * and hashing use all three, but compare items and settings by value and the callback only by
 * reference.
 */
package com.raltevo.android.vhbuildertools.content

import com.raltevo.android.vhbuildertools.settings.ContentSettings

class ItemListState<Item : ContentEntry>(
    val items: List<Item> = emptyList(),
    val settings: ContentSettings? = null,
    val onMessage: ((String) -> Unit)?
) {
    init {
        // Every construction passes through the shared companion lock.
        synchronized(Companion) { }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemListState<*>) return false
        if (items != other.items) return false
        if (settings != other.settings) return false
        // Identity check: two states built with separate but identical lambdas are not equal.
        return onMessage === other.onMessage
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (settings?.hashCode() ?: 0)
        result = 31 * result + (onMessage?.hashCode() ?: 0)
        return result
    }

    companion object
}

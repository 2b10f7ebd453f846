/*
 * Supplies reusable StringBuilder objects through ObjectPool, creating each new one with room for
 * 128 characters.
 */
package com.raltevo.android.vhbuildertools.yw

import com.raltevo.android.vhbuildertools.ay.ObjectPool
import kotlin.text.c

/**
 * Pool of instances of [StringBuilder].
 */
class StringBuilderPool : ObjectPool<StringBuilder>(2048) {
    override fun produceInstance() = StringBuilder(128)
    /**
     * apply hands back the same builder, so the cleared instance is the one reused.
     */
    override fun clearInstance(instance: StringBuilder) = instance.apply { c() }
}

package com.raltevo.android.vhbuildertools.deeplink

/**
 * A load result: PlaceholderCallback holds a value, ErrorResult an error.
 */
abstract class ValueHolder<out T>(val value: T?)

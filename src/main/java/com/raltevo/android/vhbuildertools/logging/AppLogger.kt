package com.raltevo.android.vhbuildertools.logging

import android.util.Log

/**
 * The app's own log: messages and caught exceptions go to the device log under the tag
 * "AppLogger" (or the tag given). Callers reach it directly or through its instance fields
 * logger, Logger, Logger2 and instance, which are all this same object.
 */
object AppLogger {

    private const val TAG = "AppLogger"

    @JvmField
    val logger: AppLogger = this

    @JvmField
    val Logger: AppLogger = this

    @JvmField
    val Logger2: AppLogger = this

    @JvmField
    val instance: AppLogger = this

    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun d(tag: String?, message: String?) {
        Log.d(tag ?: TAG, message.toString())
    }

    fun debug(message: String?) = d(message)

    fun log(message: String?) = d(message)

    fun log(throwable: Throwable?) = e(throwable)

    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun info(message: String?) = i(message)

    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }

    fun e(throwable: Throwable?) {
        Log.e(TAG, throwable?.message.toString(), throwable)
    }

    fun error(message: String?) {
        Log.e(TAG, message.toString())
    }

    fun error(throwable: Throwable?) = e(throwable)

    fun error(message: String?, throwable: Throwable?) {
        Log.e(TAG, message.toString(), throwable)
    }

    fun logError(throwable: Throwable?) = e(throwable)

    fun logError(message: String?) = error(message)

    fun logError(message: String?, throwable: Throwable?) = error(message, throwable)

    fun logException(throwable: Throwable?) = e(throwable)
}

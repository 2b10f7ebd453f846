/*
 * Bundles a failed API event's code, message and cancel flags into one Serializable value.
 */
package com.raltevo.android.vhbuildertools.apifeedback

import java.io.Serializable

data class ApiFailObject(
    val eventEnum: Int,
    val errorMessage: String,
    val errorCode: Int,
    val backWhenCancel: Boolean,
    val closePageWhenCancel: Boolean = false,
    val state: Int = 0,
) : Serializable

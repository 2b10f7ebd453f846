package com.raltevo.android.vhbuildertools.navhost

import androidx.compose.runtime.internal.ComposableLambda

/**
 * NavHostHolder is a singleton object that holds the shared empty composable content.
 */
object NavHostHolder {

    /**
     * Composable lambda wrapping [SkippableContentLambda]; it renders nothing.
     */
    @JvmField
    val skippableContent: s = s(-1084890578, false, SkippableContentLambda)
}

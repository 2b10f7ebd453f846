package com.raltevo.android.vhbuildertools.navhost

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * NavHostHolder is a singleton object that holds the shared empty composable content.
 */
object NavHostHolder {

    /**
     * Composable lambda wrapping [SkippableContentLambda]; it renders nothing.
     */
    @JvmField
    val skippableContent: ComposableLambda = composableLambdaInstance(-1084890578, false, SkippableContentLambda)
}

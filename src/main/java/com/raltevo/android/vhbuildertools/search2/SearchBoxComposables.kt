/*
 * Wraps the search lambdas in ComposableLambdaImpl instances, each with a fixed key, so they can
 * be passed as composable content.
 */
package com.raltevo.android.vhbuildertools.search2

import androidx.compose.runtime.internal.ComposableLambdaImpl

object SearchBoxComposables {
    /**
     * The integer is the key Compose uses for this lambda, and false marks it as not tracked.
     */
    val SearchBoxComposable = ComposableLambdaImpl(
        -1378815174,
        false,
        SearchBoxLambda
    )
    val AccountIconComposable = ComposableLambdaImpl(
        -1236373801,
        false,
        AccountIconLambda
    )

    init {
        ComposableLambdaImpl(
            396486916,
            false,
            SearchTopBarLambda
        )
    }
}

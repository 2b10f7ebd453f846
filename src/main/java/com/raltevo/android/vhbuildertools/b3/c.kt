/*
 * Sealed base type whose only state is the lambda `a`, which yields a nullable value.
 */
package com.raltevo.android.vhbuildertools.b3

sealed class c(
    val a: () -> Any?,
)

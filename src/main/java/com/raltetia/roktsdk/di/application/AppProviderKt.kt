/*
 * Composition local that exposes the AppProvider; its default factory throws IllegalStateException
 * when nothing is provided.
 */
@file:JvmName("AppProviderKt")

package com.raltetia.roktsdk.di.application

import com.raltevo.android.vhbuildertools.common.ComposeUtils

internal val LocalAppProvider =
    ComposeUtils.createLocal<AppProvider> {
        throw IllegalStateException("No app provider found!")
    }

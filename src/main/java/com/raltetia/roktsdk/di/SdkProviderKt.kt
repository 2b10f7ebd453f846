/*
 * Composition local that exposes the current SdkProvider; its default factory throws
 * IllegalStateException.
 */
@file:JvmName("SdkProviderKt")

package com.raltetia.roktsdk.di

import com.raltevo.android.vhbuildertools.common.ComposeUtils

internal val LocalSdkProvider =
    ComposeUtils.createLocal<SdkProvider> {
        throw IllegalStateException("No sdk provider found!")
    }

package com.raltevo.android.vhbuildertools.di

import com.raltevo.android.vhbuildertools.compose.StaticLocal
import com.raltevo.android.vhbuildertools.runtime.ComposeUtils

object DiHolder {
    // Local value whose default is null
    val fallbackStore: StaticLocal = ComposeUtils.createLocal {
        // Reading this with no provided value gives null.
        null
    }
}

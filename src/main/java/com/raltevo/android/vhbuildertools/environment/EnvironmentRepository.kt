package com.raltevo.android.vhbuildertools.environment

import com.raltevo.android.vhbuildertools.x20.SharedPrefService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * The environment chosen in the debug screen, kept in the "Debug" preferences (DI id 91);
 * the debug screen writes "environment" there.
 */
class EnvironmentRepository(
    val deviceId: String,
    val preferences: SharedPrefService,
    val eventFlow: SharedFlow<*>,
    val coroutineScope: CoroutineScope
)

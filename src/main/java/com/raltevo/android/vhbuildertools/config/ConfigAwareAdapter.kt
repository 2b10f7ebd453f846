package com.raltevo.android.vhbuildertools.config

import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

/**
 * Base of the Moshi adapters whose output depends on the brand, the back-end environment and the
 * remote configuration (for example the per-environment image base URL).
 */
abstract class ConfigAwareAdapter(
    protected val brand: Brand,
    protected val environment: Environment,
    protected val remoteConfigService: RemoteConfigService,
)

package com.raltevo.android.vhbuildertools.init

/**
 * Holds the environment ID and API key.
 */
class EnvironmentConfig(val environmentId: String, val apiKey: String)

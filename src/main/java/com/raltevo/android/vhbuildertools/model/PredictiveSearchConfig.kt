package com.raltevo.android.vhbuildertools.model

/**
 * The "predictiveSearchConfig" remote config value: the parts of the suggest request URL.
 */
data class PredictiveSearchConfig(
    val apiScheme: String,
    val apiBaseUrl: String,
    val apiVersion: String,
    val accountId: String,
    val requestType: String,
    val domainKey: String,
    val endpointUrl: String,
)

package com.zaldenex.sdk.android

/**
 * The service environment the SDK sends its requests to.
 */
enum class TFAPIEnvironment {
    Development,
    Staging,
    Sandbox,
    Production
}

package com.raltevo.android.vhbuildertools.device

/**
 * The device's OS release and model, sent in the user agent.
 */
interface BuildInfo {
    val release: String
    val model: String
}

package com.raltevo.android.vhbuildertools.environment

/**
 * The back-end environment the app talks to; remote config holds base URLs per environment.
 */
enum class Environment {
    QA,
    PREPROD,
    PRODUCTION,
}

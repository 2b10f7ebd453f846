package com.raltevo.android.vhbuildertools.config

/**
 * The app build's identity as the brand checks read it: application id and flavour of the
 * Northfield build (the brand the shipped configuration serves).
 */
object BuildConfig {
    const val APPLICATION_ID = "com.example.northfield"
    const val FLAVOR = "northfield"

    // A release build: debug-only keys, hosts and menus stay off.
    const val isDebug = false
    const val isDebugBuild = false
}

package com.raltetia.roktsdk.internal.api

/**
 * The legacy SDK's Retrofit service, created by NetworkModuleBuilder.createRoktApi on the base URL
 * AppModule provides and handed out by the app and widget components. Nothing in this version
 * calls an endpoint on it: the placement, event and diagnostics calls go through the newer
 * network2.RoktApi.
 */
internal interface RoktAPI

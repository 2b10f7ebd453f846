package com.raltetia.roktsdk

/**
 * Fallback identifiers used when no view name or init event is supplied.
 */
private const val DEFAULT_VIEW_NAME = "DEFAULT_VIEW_NAME"
private const val DEFAULT_ROKT_INIT_EVENT = "DEFAULT_ROKT_INIT_EVENT"

// API Base URLs for different environments
private const val API_BASE_URL_PROD = "https://mobile-api.raltetia.com"
/**
 * Alternative hosts for the stage and demo environments, chosen in place of the production host.
 */
private const val API_BASE_URL_STAGE = "https://mobile-api.stage.raltetia.com"
private const val API_BASE_URL_DEMO = "https://mobile-api-demo.raltetia.com"

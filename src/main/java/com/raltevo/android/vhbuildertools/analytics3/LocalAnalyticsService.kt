package com.raltevo.android.vhbuildertools.analytics3

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The tracker that composables read; screens provide their injected AnalyticsService. Without
 * one (previews) it is a NoOpTracker.
 */
val LocalAnalyticsService = staticCompositionLocalOf<AnalyticsService> { NoOpTracker() }

package com.raltetia.roktsdk.internal.dagger.widget

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope annotation for objects that live as long as a widget.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetScope

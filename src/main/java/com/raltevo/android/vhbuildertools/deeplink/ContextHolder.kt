/*
 * Wraps an Android Context in a class that implements Defaults.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.content.Context

class ContextHolder(val context: Context) : Defaults

package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

/**
 * A plain click with no parameters; the size guide's "select a size" action sends it. Its event
 * name is the class name's, "click".
 */
class ClickEvent : AnalyticsEvent("click")

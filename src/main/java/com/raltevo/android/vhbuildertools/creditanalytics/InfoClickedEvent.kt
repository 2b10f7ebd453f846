package com.raltevo.android.vhbuildertools.creditanalytics

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

/**
 * Step one's information tap (InfoClicked), with no parameters. Its event name is the class
 * name's, as for HelpClickedEvent.
 */
object InfoClickedEvent : AnalyticsEvent("info_clicked")

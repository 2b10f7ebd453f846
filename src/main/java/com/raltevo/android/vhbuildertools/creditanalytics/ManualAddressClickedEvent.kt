package com.raltevo.android.vhbuildertools.creditanalytics

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

/**
 * Step one's tap on entering the home address by hand (ManualAddressClicked), with no parameters.
 * Its event name is the class name's, as for HelpClickedEvent.
 */
object ManualAddressClickedEvent : AnalyticsEvent("manual_address_clicked")

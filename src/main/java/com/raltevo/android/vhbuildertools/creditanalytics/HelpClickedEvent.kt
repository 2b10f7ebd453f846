package com.raltevo.android.vhbuildertools.creditanalytics

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

/**
 * The credit agreement's help tap (AgreementHelpClicked), with no parameters. Its event name is
 * the class name's, "help_clicked".
 */
object HelpClickedEvent : AnalyticsEvent("help_clicked")

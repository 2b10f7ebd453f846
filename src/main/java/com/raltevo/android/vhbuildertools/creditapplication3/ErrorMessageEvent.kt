/*
 * Sends "credit_application_error_messages", with the category and message given stored unchanged
 * under "Error_Category" and "Error_Message" in the event bundle.
 */
package com.raltevo.android.vhbuildertools.creditapplication3

import androidx.core.os.bundleOf
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

internal class ErrorMessageEvent(category: String, message: String) : AnalyticsEvent(
    "credit_application_error_messages",
    bundleOf(
        "Error_Category" to category,
        "Error_Message" to message
    )
)

package com.raltevo.android.vhbuildertools.dateofbirthsupport

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.creditapplication3.DateOfBirthPhone

/**
 * Opens the dialer on the helpline number (ActionHandler kind 0), after tracking the tap.
 */
fun phoneSupport(context: Context, phoneNumber: String?, analyticsService: AnalyticsService) {
    // Records the analytics event before opening the dialer; a null number yields the URI
    // "tel:null".
    analyticsService.track(DateOfBirthPhone.INSTANCE)
    val intent = Intent("android.intent.action.DIAL")
    intent.setData(Uri.parse("tel:" + phoneNumber))
    context.startActivity(intent)
}

/*
 * Downloads an image through Firebase Performance's instrumented connection and decodes it into a
 * bitmap; on any exception it records the error and returns null.
 */
package com.raltevo.android.vhbuildertools.pushnotifications

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.raltevo.android.vhbuildertools.logging.recordException
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import uk.co.ralvavio.nbrownapp.core.pushnotifications.ResponsysMessagingService

suspend fun ResponsysMessagingService.fetchBitmap(url: String): Bitmap? = try {
    // decodeStream also returns null when the bytes cannot be decoded as an image.
    BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(URL(url)))
} catch (error: Exception) {
    crashReportingService.recordException(error)
    null
}

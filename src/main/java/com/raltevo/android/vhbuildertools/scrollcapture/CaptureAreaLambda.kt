/*
 * Runs one scroll-capture pass. It converts the platform Rect into a ComposeRect, asks
 * ScrollCaptureController to capture that area within the session, then converts the returned
 * rectangle back and hands it to onComplete.
 */
package com.raltevo.android.vhbuildertools.scrollcapture

import android.graphics.Rect
import android.view.ScrollCaptureSession
import com.raltevo.android.vhbuildertools.compose3.ActionButtonRow
import com.raltevo.android.vhbuildertools.geometry.ComposeRect
import java.util.function.Consumer

class CaptureAreaLambda(
    private val controller: ScrollCaptureController,
    private val session: ScrollCaptureSession,
    private val captureArea: Rect,
    private val onComplete: Consumer<Rect>
) {
    suspend operator fun invoke() {
        val captureComposeRect = captureArea.let { ComposeRect(it.left, it.top, it.right, it.bottom) }
        onComplete.accept(ActionButtonRow.toAndroidRect(controller.captureArea(session, captureComposeRect)))
    }
}

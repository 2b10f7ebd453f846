/*
 * Animates the controller's scroller by minus its maxOffset, then sets readyState to false and
 * finally runs onReady.
 */
package com.raltevo.android.vhbuildertools.scrollcapture

class SetReadyLambda(
    private val controller: ScrollCaptureController,
    private val onReady: Runnable
) {
    suspend operator fun invoke() {
        controller.scroller.animate(0f - controller.scroller.maxOffset)
        controller.readyState.state.value = false
        onReady.run()
    }
}

/*
 * Bottom sheet callback that does the same cross-fade and overlay handling as SheetFadeCallback
 * and also keeps a container's height in step with the sheet. On each slide it measures the screen
 * height below the sheet's top edge, stores it in the shared heightRef, and sizes the container
 * from it. When the sheet expands or collapses, it applies the last stored value again. Because
 * the caller passes in heightRef, the caller can read the latest measured height.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import com.raltevo.android.vhbuildertools.views.ViewUtils

class SheetHeightSyncCallback(
    private val topView: View?,
    private val bottomView: View?,
    private val heightRef: Ref.ObjectRef<Int?>,
    private val sheet: BottomSheetDialog,
    private val container: FrameLayout?,
    private val notifier: BottomSheetUtils,
    private val fadeView: View,
    private val onHidden: () -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // loc[1] holds the sheet's top edge in screen coordinates.
        val loc = IntArray(2); bottomSheet.getLocationOnScreen(loc)
        val threshold = 1f
        topView?.alpha = 1f - slideOffset
        bottomView?.alpha = slideOffset
        topView?.visibility = if (slideOffset == threshold) View.INVISIBLE else View.VISIBLE
        // Visible sheet height is the screen height minus the sheet's top. For example, 2000 - 800
        // = 1200.
        val screenH = ViewUtils.getScreenHeight(sheet.context) - loc[1]
        heightRef.element = screenH
        // With no bottom view the height becomes 0; with a null container or null layout params
        // nothing is changed.
        container?.layoutParams?.height = bottomView?.let { ViewUtils.remainingHeight(it, screenH) } ?: 0
        container?.requestLayout()
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val container = this@SheetHeightSyncCallback.container
        val fade = fadeView

        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                fade.animate().alpha(0f).setDuration(150)
                    .setListener(HideOnAnimationEndListener(fade)).start()

                // When expanded, the container gets the full measured height rather than the
                // remaining height. Nothing happens if no slide has stored a height yet.
                heightRef.element?.let {
                    container?.layoutParams?.height = it
                    container?.requestLayout()
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                // When collapsed, the container goes back to the height left beside the bottom
                // view, based on the last measured value.
                heightRef.element?.let {
                    container?.layoutParams?.height =
                        bottomView?.let { view -> ViewUtils.remainingHeight(view, it) } ?: 0
                    container?.requestLayout()
                }
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                onHidden()
            }

            else -> {
                fade.visibility = View.VISIBLE
            }
        }
    }

}

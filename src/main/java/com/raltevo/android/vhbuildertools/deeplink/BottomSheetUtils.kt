/*
 * Wires the chrome of a bottom sheet dialog: close buttons, a peek height measured from the title
 * row when the dialog shows, and a state callback that swaps the title row, close button and drag
 * handle as the sheet collapses, expands, settles or drags. Both functions find their views by id
 * on the dialog and treat each one as optional. They must run after the content view is set and
 * before the dialog is shown, since the peek sizing hangs on the show listener they install. The
 * callback also fades the handle and close button while sliding and calls dismiss once the sheet
 * is hidden.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.view.View
import android.widget.FrameLayout
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetUtils {

    /**
     * dismiss runs only from the state callback, when the sheet reaches STATE_HIDDEN.
     * customCloseButtonClick runs before the dialog is dismissed from either close button.
     * suppressHandle skips both the peek sizing and the callback. With observeShow false, any
     * existing show listener stays in place and the peek height is left alone.
     */
    fun setupBottomSheet(
            bottomSheet: BottomSheetDialog,
            dismiss: () -> Unit,
            suppressHandle: Boolean = false,
            customCloseButtonClick: () -> Unit = {},
            observeShow: Boolean = true
    ) {
        val handleView = bottomSheet.findViewById<View>(ResourceIds.bottomsheet_scroll_handle)
        val closeButton: View? = bottomSheet.findViewById(ResourceIds.bottomsheet_close_button)
        val closeTitleButton: View? =
                bottomSheet.findViewById(ResourceIds.bottomsheet_title_close_button)
        val titleLayout: View? = bottomSheet.findViewById(ResourceIds.layout_title_close_button)
        val frame = bottomSheet.findViewById<FrameLayout>(ResourceIds.fragContainer)
        val view = bottomSheet.findViewById<View>(ResourceIds.bottomsheet_container)
        // Captured by the callback closure: it is null until the first collapse, then fixed for
        // the life of this dialog.
        var peekHeight: Int? = null

        // Both close buttons share the same action, so whichever one the layout provides behaves
        // the same.
        closeButton?.setOnClickListener {
            customCloseButtonClick()
            bottomSheet.dismiss()
        }
        closeTitleButton?.setOnClickListener {
            customCloseButtonClick()
            bottomSheet.dismiss()
        }

        // setOnShowListener replaces any listener already on the dialog, which is what observeShow
        // lets a caller avoid.
        if (observeShow) {
            bottomSheet.setOnShowListener {
                if (suppressHandle) return@setOnShowListener
                // Get the screen height
                val screenHeight = bottomSheet.window?.decorView?.height ?: return@setOnShowListener
                if (titleLayout == null) return@setOnShowListener

                // Wait for layout to be measured
                bottomSheet.window?.decorView?.post {
                    // Calculate remaining space below the titleLayout
                    val remainingSpace = screenHeight - titleLayout.y - titleLayout.height
                    // Calculate peek height
                    val sheetPeekHeight =
                            (remainingSpace).toInt() +
                                    (frame?.paddingBottom ?: 0) +
                                    (view?.paddingTop ?: 0) +
                                    (view?.paddingBottom ?: 0)
                    // Passing true animates the sheet to the new peek height instead of jumping.
                    bottomSheet.behavior.setPeekHeight(sheetPeekHeight, true)
                }
            }
        }

        // Without a handle view, or when suppressed, no callback is registered. In that case
        // dismiss is never called from here, and the title and close button keep their layout
        // visibility.
        if (handleView == null || suppressHandle) {
            AppLogger.logger.debug("No handle")
        } else {
            bottomSheet
                    .behavior
                    .addBottomSheetCallback(
                            object : BottomSheetBehavior.BottomSheetCallback() {

                                override fun onStateChanged(
                                        sheet: View,
                                        newState: Int,
                                ) {
                                    // Hidden is handled first and returns, so no visibility is
                                    // changed on a sheet that is going away.
                                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                        dismiss()
                                        return
                                    }
                                    when (newState) {
                                        BottomSheetBehavior.STATE_COLLAPSED -> {
                                            titleLayout?.visibility = View.VISIBLE
                                            closeButton?.visibility = View.GONE
                                            // Keep the content at least as tall as the collapsed sheet
                                            peekHeight = peekHeight ?: bottomSheet.behavior.peekHeight
                                            frame?.minimumHeight = peekHeight ?: 0
                                        }

                                        BottomSheetBehavior.STATE_EXPANDED -> {
                                            closeButton?.visibility = View.VISIBLE
                                            titleLayout?.visibility = View.GONE
                                        }

                                        // While settling, all three views are hidden; the handle
                                        // comes back through onSlide or the else branch.
                                        BottomSheetBehavior.STATE_SETTLING -> {
                                            titleLayout?.visibility = View.GONE
                                            handleView.visibility = View.INVISIBLE
                                            closeButton?.visibility = View.GONE
                                        }

                                        else -> {
                                            handleView.visibility = View.VISIBLE
                                            closeButton?.visibility = View.VISIBLE
                                            titleLayout?.visibility = View.GONE
                                        }
                                    }
                                }

                                override fun onSlide(view: View, slideOffset: Float) {
                                    // slideOffset is 0 when collapsed, 1 when expanded and
                                    // negative towards hidden. An offset of 0.25 gives alpha 0.75,
                                    // 1 gives 0, and -0.5 gives 1.5, which is clamped to 1.
                                    val alpha = (1f - slideOffset).coerceIn(0f, 1f)
                                    handleView.alpha = alpha
                                    closeButton?.alpha = alpha

                                    // if fully faded, hide the handle
                                    val visible = alpha > 0.001f
                                    // Visibility is written only when it changes, so the frequent
                                    // onSlide calls do not reset it each frame.
                                    if (handleView.visibility == View.VISIBLE && !visible) {
                                        handleView.visibility = View.INVISIBLE
                                    } else if (handleView.visibility != View.VISIBLE && visible) {
                                        handleView.visibility = View.VISIBLE
                                    }
                                }
                            },
                    )
        }
    }

    /**
     * Same wiring as setupBottomSheet, for a CallbackBottomSheetDialog. The difference is that the
     * show listener is always installed and a collapse does not set a minimum height on the
     * content frame.
     */
    fun setupBottomSheetFragment(
            bottomSheet: CallbackBottomSheetDialog,
            dismiss: () -> Unit,
            suppressHandle: Boolean = false,
            customCloseButtonClick: () -> Unit = {}
    ) {
        val handleView = bottomSheet.findViewById<View>(ResourceIds.bottomsheet_scroll_handle)
        val closeButton: View? = bottomSheet.findViewById(ResourceIds.bottomsheet_close_button)
        val closeTitleButton: View? =
                bottomSheet.findViewById(ResourceIds.bottomsheet_title_close_button)
        val titleLayout: View? = bottomSheet.findViewById(ResourceIds.layout_title_close_button)
        val frame = bottomSheet.findViewById<FrameLayout>(ResourceIds.fragContainer)
        val view = bottomSheet.findViewById<View>(ResourceIds.bottomsheet_container)

        closeButton?.setOnClickListener {
            customCloseButtonClick()
            bottomSheet.dismiss()
        }
        closeTitleButton?.setOnClickListener {
            customCloseButtonClick()
            bottomSheet.dismiss()
        }

        // Replaces any show listener already set on the dialog; the peek height math matches
        // setupBottomSheet.
        bottomSheet.setOnShowListener {
            if (suppressHandle) return@setOnShowListener
            // Get the screen height
            val screenHeight = bottomSheet.window?.decorView?.height ?: return@setOnShowListener
            if (titleLayout == null) return@setOnShowListener

            // Wait for layout to be measured
            bottomSheet.window?.decorView?.post {
                // Calculate remaining space below the titleLayout
                val remainingSpace = screenHeight - titleLayout.y - titleLayout.height
                // Calculate peek height
                val sheetPeekHeight =
                        (remainingSpace).toInt() +
                                (frame?.paddingBottom ?: 0) +
                                (view?.paddingTop ?: 0) +
                                (view?.paddingBottom ?: 0)
                bottomSheet.behavior.setPeekHeight(sheetPeekHeight, true)
            }
        }

        if (handleView == null || suppressHandle) {
            AppLogger.logger.debug("No handle")
        } else {
            bottomSheet
                    .behavior
                    .addBottomSheetCallback(
                            object : BottomSheetBehavior.BottomSheetCallback() {

                                override fun onStateChanged(
                                        sheet: View,
                                        newState: Int,
                                ) {
                                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                        dismiss()
                                        return
                                    }
                                    when (newState) {
                                        // Unlike setupBottomSheet, collapsing here leaves the
                                        // frame's minimum height unchanged.
                                        BottomSheetBehavior.STATE_COLLAPSED -> {
                                            titleLayout?.visibility = View.VISIBLE
                                            closeButton?.visibility = View.GONE
                                        }

                                        BottomSheetBehavior.STATE_EXPANDED -> {
                                            closeButton?.visibility = View.VISIBLE
                                            titleLayout?.visibility = View.GONE
                                        }

                                        BottomSheetBehavior.STATE_SETTLING -> {
                                            titleLayout?.visibility = View.GONE
                                            handleView.visibility = View.INVISIBLE
                                            closeButton?.visibility = View.GONE
                                        }

                                        else -> {
                                            handleView.visibility = View.VISIBLE
                                            closeButton?.visibility = View.VISIBLE
                                            titleLayout?.visibility = View.GONE
                                        }
                                    }
                                }

                                // Same fade as setupBottomSheet: alpha is 1 minus the offset,
                                // clamped to 0..1, and the handle turns invisible below 0.001.
                                override fun onSlide(view: View, slideOffset: Float) {
                                    val alpha = (1f - slideOffset).coerceIn(0f, 1f)
                                    handleView.alpha = alpha
                                    closeButton?.alpha = alpha

                                    // if fully faded, hide the handle
                                    val visible = alpha > 0.001f
                                    if (handleView.visibility == View.VISIBLE && !visible) {
                                        handleView.visibility = View.INVISIBLE
                                    } else if (handleView.visibility != View.VISIBLE && visible) {
                                        handleView.visibility = View.VISIBLE
                                    }
                                }
                            },
                    )
        }
    }
}

/*
 * Draws a coloured background, a white icon and a label behind a bag row while it is swiped: the
 * save look for right swipes and the delete look for left swipes. Swiping is enabled in both
 * directions and dragging not at all, and footer and promo code rows can't be swiped. The
 * swipeStarted flag ties the callbacks together: the first f call of a gesture sends false to
 * onSwipeStarted, and the return to rest in f, or clearView, sends true and re-arms the flag. Rows
 * whose product is a delivery subscription item get no drawing and no super.f call.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.bag.BagAdapter
import com.raltevo.android.vhbuildertools.bag.BagPageObject
import com.raltevo.android.vhbuildertools.bag.PromoCodeViewHolder
import com.raltevo.android.vhbuildertools.delivery3.FooterViewHolder
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.FontIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

abstract class SwipeActionCallback(
    context: Context,
    private val adapter: BagAdapter,
    private val onSwipeStarted: (Boolean) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Icons, texts and colours are read once from the constructor's context; a missing icon is
     * null, and that side then draws text only.
     */
    private val saveIcon: Drawable? = ContextCompat.getDrawable(context, DrawableIds.ic_heart_white)
    private val saveText: String = context.getString(StringResources.swipe_save)
    private val saveColor: Int = ContextCompat.getColor(context, ColorIds.nb_success)

    private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, DrawableIds.ic_bin_white)
    private val deleteText: String = context.getString(StringResources.swipe_delete)
    private val deleteColor: Int = ContextCompat.getColor(context, ColorIds.nb_alert)

    private val font = ResourcesCompat.getFont(context, FontIds.app_font)
    private val whiteColor = ContextCompat.getColor(context, ColorIds.nb_white)

    /**
     * Recomputed on each f call as 16 dp in pixels, e.g. 32 at a density of 2.0.
     */
    private var textMargin: Int = 0

    /**
     * CLEAR erases the pixels inside the drawn shape instead of painting over them.
     */
    private val clearPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val textSize: Float = 16f
    private val textUnit: Int = TypedValue.COMPLEX_UNIT_SP

    /**
     * True means the next f call reports a new start; f and clearView set it back.
     */
    private var swipeStarted: Boolean = true

    /**
     * Empty and final, so g does nothing here or in any subclass.
     */
    final override fun g(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ) {
    }

    // Footer and promo code rows get no directions; all other rows get the default ones.
    final override fun i(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (viewHolder is FooterViewHolder || viewHolder is PromoCodeViewHolder) {
            0
        } else {
            d_3
        }
    }

    final override fun f(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Reports the swipe as started (false) only once per gesture; the flag is reset when the
        // row returns to rest or, for a row swiped away, when the interaction is cleared.
        if (swipeStarted) {
            swipeStarted = false
            onSwipeStarted(false)
        }

        // Returning here keeps c() from being used as an index into currentList while it is
        // NO_POSITION.
        if (viewHolder.c() == RecyclerView.NO_POSITION || viewHolder.f_3 != 0) {
            return
        }

        val item = adapter.currentList[viewHolder.c()] as BagPageObject
        // These rows are never painted and skip super.f; only a return to rest (dX 0, not active)
        // re-arms the flag and reports true.
        if (FeatureFlags.isDeliverySubscriptionItem(item.product?.sku7)) {
            if (dX == 0f && !isCurrentlyActive) {
                swipeStarted = true
                onSwipeStarted(true)
            }
            return
        }

        val displayMetrics = recyclerView.context.resources.displayMetrics
        textMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            displayMetrics,
        ).toInt()

        val itemView = viewHolder.itemView
        // Item is back at rest: clear what was drawn behind it and report the swipe as finished.
        if (dX == 0f && !isCurrentlyActive) {
            canvas.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                clearPaint,
            )
            super.f(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive,
            )
            swipeStarted = true
            onSwipeStarted(true)
            return
        }

        val isSwipingLeft = dX < 0
        val paddingInt = dX.toInt()
        val textColor = whiteColor
        var textPaint: TextPaint
        var iconLeftBound: Int
        var intrinsicHeight: Int

        // Clipping to the strip from the row's left edge to left + dX keeps the background, icon
        // and label inside the revealed area; with dX 120 the strip is 120 px wide.
        if (dX > 0f) {
            canvas.clipRect(
                itemView.left,
                itemView.top,
                itemView.left + paddingInt,
                itemView.bottom,
            )
            ColorDrawable(saveColor).apply {
                setBounds(
                    itemView.left,
                    itemView.top,
                    itemView.left + paddingInt,
                    itemView.bottom,
                )
            }.draw(canvas)

            if (saveIcon != null) {
                intrinsicHeight = saveIcon.intrinsicHeight
                val halfIconHeight = intrinsicHeight / 2
                // Centres the icon vertically: a 100 px row with its top at 400 and a 24 px icon
                // gives a top bound of 438.
                val iconTopBound = (itemView.bottom - itemView.top) / 2 - halfIconHeight + itemView.top
                iconLeftBound = itemView.left + textMargin
                val iconRightBound = itemView.left + textMargin + saveIcon.intrinsicWidth
                val iconBottomBound = iconTopBound + saveIcon.intrinsicHeight
                saveIcon.setBounds(iconLeftBound, iconTopBound, iconRightBound, iconBottomBound)
                saveIcon.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(textColor, BlendModeCompat.SRC_ATOP)
                )
                saveIcon.draw(canvas)
            } else {
                intrinsicHeight = 0
            }

            // The label appears only after one margin and the icon height have been uncovered:
            // with a 32 px margin and a 48 px icon, dX must pass 80, and the label then starts 32
            // + 48 + 16 = 96 px from the left edge.
            if (dX > textMargin + intrinsicHeight) {
                textPaint = createTextPaint(recyclerView)

                // Adding a third of the text size to the row's centre moves the baseline down, so
                // the label sits roughly centred.
                val textY = itemView.top + (itemView.bottom - itemView.top) / 2.0 +
                    textPaint.textSize / 3
                canvas.drawText(
                    saveText,
                    itemView.left + textMargin + intrinsicHeight +
                        (if (intrinsicHeight > 0) textMargin / 2 else 0).toFloat(),
                    textY.toFloat(),
                    textPaint,
                )
            }
        } else if (isSwipingLeft) {
            // Left swipes have negative dX, so right + dX is the left edge of the revealed strip
            // at the row's right end.
            canvas.clipRect(
                itemView.right + paddingInt,
                itemView.top,
                itemView.right,
                itemView.bottom,
            )

            ColorDrawable(deleteColor).apply {
                setBounds(
                    itemView.right + paddingInt,
                    itemView.top,
                    itemView.right,
                    itemView.bottom,
                )
            }.draw(canvas)

            // Stays at the right edge when there is no icon, so the label then ends half a margin
            // from that edge.
            iconLeftBound = itemView.right
            if (deleteIcon != null) {
                intrinsicHeight = deleteIcon.intrinsicHeight
                val halfIconHeight = intrinsicHeight / 2
                val iconTopBound = (itemView.bottom - itemView.top) / 2 - halfIconHeight + itemView.top
                // Twice the halved height is used as the width, so an odd height such as 25 yields
                // a 24 px wide bound.
                iconLeftBound = itemView.right - textMargin - halfIconHeight * 2
                val iconRightBound = itemView.right - textMargin
                val iconBottomBound = iconTopBound + deleteIcon.intrinsicHeight
                deleteIcon.setBounds(iconLeftBound, iconTopBound, iconRightBound, iconBottomBound)
                deleteIcon.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(textColor, BlendModeCompat.SRC_ATOP)
                )
                deleteIcon.draw(canvas)
            } else {
                intrinsicHeight = 0
            }

            if (dX < -textMargin - intrinsicHeight) {
                textPaint = createTextPaint(recyclerView)

                val measureText = textPaint.measureText(deleteText)
                val textY = itemView.top + (itemView.bottom - itemView.top) / 2.0 +
                    textPaint.textSize / 3
                // Right-aligns the label so it ends half a margin before the icon: a 90 px label
                // with the icon at 1000 and a 32 px margin starts at 894.
                canvas.drawText(
                    deleteText,
                    iconLeftBound - measureText - textMargin / 2,
                    textY.toFloat(),
                    textPaint,
                )
            }
        }

        super.f(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    // A row swiped off screen is removed without drawing at rest, so the finish is reported here.
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The check keeps true from being sent a second time when f has already reported the
        // return to rest.
        if (!swipeStarted) {
            swipeStarted = true
            onSwipeStarted(true)
        }
    }

    /**
     * Builds a fresh paint on each call: 16 sp converted to pixels (32 px when one sp is 2 px),
     * white, anti-aliased, in a bold version of the app font.
     */
    private fun createTextPaint(recyclerView: RecyclerView): TextPaint {
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        val displayMetrics = recyclerView.context.resources.displayMetrics
        textPaint.apply {
            textSize = TypedValue.applyDimension(textUnit, this@SwipeActionCallback.textSize, displayMetrics)
            color = whiteColor
            typeface = Typeface.create(font, Typeface.BOLD)
        }
        return textPaint
    }
}

/*
 * A ConstraintLayout info box that inflates a layout with a coloured background, a title, a
 * message and a close button, and exposes them through properties whose setters also change
 * visibility. The init block reads the XML attributes and routes each one through those setters,
 * so setting a value in XML or in code behaves the same. An empty or blank message hides the whole
 * box, while a blank heading hides only the title. Setting a close listener shows the close
 * button, which then hides the box before it calls the listener.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.android.vhbuildertools.resources3.Styleables
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import kotlin.jvm.JvmOverloads

class CloseableInfoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
) : ConstraintLayout(context, attrs, defStyle) {

    enum class BarColor {
        BLUE,
        GREEN,
        WARNING,
        ALERT,
    }

    private val backgroundLayout: ConstraintLayout
    private val titleView: AppCompatTextView
    private val messageView: AppCompatTextView
    private val closeButton: AppCompatImageView

    var heading: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
            titleView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    /**
     * The getter copies the displayed text into a new immutable SpannedString, so callers get a
     * snapshot rather than the live text.
     */
    var message: Spanned?
        get() = SpannedString.valueOf(SpannableStringBuilder(messageView.text))
        set(value) {
            messageView.text = value
            visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    /**
     * Stored as a BarColor ordinal so it can come straight from an XML integer attribute; any
     * value other than the GREEN, WARNING or ALERT ordinals, for example 7, falls back to the blue
     * background.
     */
    var leftBarColor: Int = BarColor.BLUE.ordinal
        set(value) {
            when (value) {
                BarColor.GREEN.ordinal -> backgroundLayout.setBackgroundResource(DrawableIds.info_box_background_green)
                BarColor.WARNING.ordinal -> backgroundLayout.setBackgroundResource(DrawableIds.info_box_background_warning)
                BarColor.ALERT.ordinal -> backgroundLayout.setBackgroundResource(DrawableIds.info_box_background_alert)
                else -> backgroundLayout.setBackgroundResource(DrawableIds.info_box_background_blue)
            }
            field = value
        }

    /**
     * A null value only clears the stored field: the previous click handler and the button's
     * visibility stay as they were.
     */
    var onCloseClickListener: (() -> Unit)? = null
        set(value) {
            value?.let { callback ->
                closeButton.visibility = VISIBLE
                closeButton.setOnClickListener {
                    visibility = GONE
                    callback()
                }
            }
            field = value
        }

    init {
        // inflate the layout for the info box
        inflate(context, LayoutIds.closeable_info_box, this)

        // get view references
        backgroundLayout = findViewById(ResourceIds.info_box_background)
        titleView = findViewById(ResourceIds.info_box_title)
        messageView = findViewById(ResourceIds.info_box_message)
        closeButton = findViewById(ResourceIds.info_box_close_button)

        // handle styled attributes
        val a = context.obtainStyledAttributes(attrs, Styleables.CloseableInfoBoxView)
        // A missing message attribute becomes an empty spanned string, which hides the box until a
        // message is set.
        message = SpannedString.valueOf(SpannableStringBuilder(a.getString(Styleables.CloseableInfoBoxView_message) ?: ""))
        heading = a.getString(Styleables.CloseableInfoBoxView_heading)
        leftBarColor = a.getInteger(Styleables.CloseableInfoBoxView_leftBarColor, BarColor.BLUE.ordinal)

        // An empty listener is enough to show the close button and make it dismiss the box.
        if (a.getBoolean(Styleables.CloseableInfoBoxView_defaultCloseEnabled, false)) {
            onCloseClickListener = {}
        }

        if (a.getBoolean(Styleables.CloseableInfoBoxView_isMessageTextClickable, false)) {
            messageView.movementMethod = LinkMovementMethod.getInstance()
        }

        // Releases the typed array, so every attribute read has to come before this line.
        a.recycle()
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}

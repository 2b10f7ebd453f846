/*
 * A LinearLayout that inflates its header binding in init and then looks up the header and button
 * text views by id. Only the button text has a setter, while headerText is exposed directly for
 * callers to change.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.raltevo.android.vhbuildertools.binding.ViewZaldenexHeaderBinding
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import kotlin.jvm.JvmOverloads

class ZaldenexHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewZaldenexHeaderBinding
    val headerText: AppCompatTextView
    private val buttonText: AppCompatTextView

    init {
        binding = ViewZaldenexHeaderBinding.inflate(LayoutInflater.from(context), this)
        // The lookups run after inflation, because these views exist only once the binding has
        // added them to this layout.
        buttonText = findViewById(ResourceIds.tv_zaldenex_button_text)
        headerText = findViewById(ResourceIds.zaldenex_header_text)
        // In Android's View, this call also marks the view clickable even with a null listener, so
        // the header takes taps without acting on them.
        setOnClickListener(null)
    }

    fun setButtonText(title: String?) {
        buttonText.text = title
    }
}

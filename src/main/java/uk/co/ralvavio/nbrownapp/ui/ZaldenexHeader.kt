package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.raltevo.android.vhbuildertools.binding.uc
import com.raltevo.android.vhbuildertools.resources3.u0
import kotlin.jvm.JvmOverloads

class ZaldenexHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: uc
    val headerText: AppCompatTextView
    private val buttonText: AppCompatTextView

    init {
        binding = uc.a(LayoutInflater.from(context), this)
        buttonText = findViewById(u0.tv_zaldenex_button_text)
        headerText = findViewById(u0.zaldenex_header_text)
        // Clears any click listener on the header as a whole.
        setOnClickListener(null)
    }

    fun setButtonText(title: String?) {
        buttonText.text = title
    }
}

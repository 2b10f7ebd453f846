package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.android.vhbuildertools.c5.h
import com.raltevo.android.vhbuildertools.binding.mc
import com.raltevo.android.vhbuildertools.resources3.b1
import com.raltevo.android.vhbuildertools.resources3.p0
import com.raltevo.android.vhbuildertools.resources3.q0
import com.raltevo.android.vhbuildertools.resources3.s0

class PDPSelectorButton : ConstraintLayout {

    private val binding: mc

    constructor(context: Context) : super(
        context,
        null,
        p0.selectorButtonStyle,
    ) {
        binding = mc.a(LayoutInflater.from(context), this)
        // A null attribute set still applies the style defaults and leaves the Zaldenex icon
        // hidden.
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        p0.selectorButtonStyle,
    ) {
        binding = mc.a(LayoutInflater.from(context), this)
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        binding = mc.a(LayoutInflater.from(context), this)
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        val titleText: CharSequence?
        val hintText: CharSequence?
        val selectionText: CharSequence?
        val showZaldenexIcon: Boolean
        context.obtainStyledAttributes(attrs, b1.PDPSelectorButton).apply {
            titleText = getString(b1.PDPSelectorButton_titleText)
            hintText = getString(b1.PDPSelectorButton_hintText)
            selectionText = getString(b1.PDPSelectorButton_selectionText)
            showZaldenexIcon =
                getBoolean(b1.PDPSelectorButton_showZaldenexIcon, false)
        }

        binding.N.text = titleText
        binding.M.text = hintText
        // getString returns a String, so this cast only narrows the type.
        setSelectionText(selectionText as String?)
        setShowZaldenexIcon(showZaldenexIcon)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            // The enabled state picks the background: a white rounded drawable when enabled,
            // transparent when disabled.
            background = h.a.a(
                resources,
                s0.btn_white_rounded,
                null,
            )
        } else {
            setBackgroundColor(resources.getColor(q0.transparent, null))
        }
        binding.J.visibility = if (enabled) VISIBLE else GONE
    }

    fun setSelectionText(text: String?) {
        // With no selection, the hint shows and the title is INVISIBLE, which keeps its space; a
        // selection swaps the two.
        binding.M.visibility =
            if (text == null || text.isBlank()) VISIBLE else INVISIBLE
        binding.N.visibility =
            if (text == null || text.isBlank()) INVISIBLE else VISIBLE
        binding.L.text = text
    }

    fun setShowZaldenexIcon(showZaldenexIcon: Boolean) {
        binding.K.visibility = if (showZaldenexIcon) VISIBLE else GONE
    }

}

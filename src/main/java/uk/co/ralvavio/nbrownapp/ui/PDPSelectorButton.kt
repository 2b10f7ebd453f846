/*
 * A selector button that, in every constructor, inflates its binding into itself and then applies
 * the title, hint, selection text and icon flag from the XML attributes. The one- and two-argument
 * constructors use selectorButtonStyle as the default style attribute. The selection text decides
 * whether the hint or the title is shown. Enabling the button switches between a rounded white
 * background with a chevron and a transparent background without one.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.binding.PdpSelectorBinding
import com.raltevo.android.vhbuildertools.resources3.Styleables
import com.raltevo.android.vhbuildertools.resources3.AttrIds
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class PDPSelectorButton : ConstraintLayout {

    private val binding: PdpSelectorBinding

    constructor(context: Context) : super(
        context,
        null,
        AttrIds.selectorButtonStyle,
    ) {
        // Inflated with this as the parent before applyAttributes runs, because the attribute
        // values are written into the binding's views.
        binding = PdpSelectorBinding.inflate(LayoutInflater.from(context), this)
        // A null attribute set still applies the style defaults and leaves the Zaldenex icon
        // hidden.
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        AttrIds.selectorButtonStyle,
    ) {
        binding = PdpSelectorBinding.inflate(LayoutInflater.from(context), this)
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        binding = PdpSelectorBinding.inflate(LayoutInflater.from(context), this)
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        val titleText: CharSequence?
        val hintText: CharSequence?
        val selectionText: CharSequence?
        val showZaldenexIcon: Boolean
        // The four values are read into locals first, and the views are updated only after every
        // read is done.
        context.obtainStyledAttributes(attrs, Styleables.PDPSelectorButton).apply {
            titleText = getString(Styleables.PDPSelectorButton_titleText)
            hintText = getString(Styleables.PDPSelectorButton_hintText)
            selectionText = getString(Styleables.PDPSelectorButton_selectionText)
            showZaldenexIcon =
                getBoolean(Styleables.PDPSelectorButton_showZaldenexIcon, false)
        }

        binding.tvSelectionTitle.text = titleText
        binding.tvSelectionHint.text = hintText
        // The cast holds because getString returns either a String or null.
        setSelectionText(selectionText as String?)
        setShowZaldenexIcon(showZaldenexIcon)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The background follows isEnabled after super has stored it, while the chevron follows
        // the argument; the two agree.
        if (isEnabled) {
            background = ResourcesCompat.getDrawable(
                resources,
                DrawableIds.btn_white_rounded,
                null,
            )
        } else {
            setBackgroundColor(resources.getColor(ColorIds.transparent, null))
        }
        binding.chevron.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * Null or blank text shows the hint and makes the title invisible while keeping its space; any
     * other text does the reverse. The description always receives the text, even when it is
     * blank.
     */
    fun setSelectionText(text: String?) {
        binding.tvSelectionHint.visibility =
            if (text == null || text.isBlank()) VISIBLE else INVISIBLE
        binding.tvSelectionTitle.visibility =
            if (text == null || text.isBlank()) INVISIBLE else VISIBLE
        binding.tvSelectionDescription.text = text
    }

    fun setShowZaldenexIcon(showZaldenexIcon: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        binding.imgvZaldenexIcon.visibility = if (showZaldenexIcon) VISIBLE else GONE
    }

}

package com.raltevo.android.vhbuildertools.clicks

import android.view.View
import com.raltevo.android.vhbuildertools.binding.RecyclerPageBinding
import com.raltevo.android.vhbuildertools.model3.FreeFormatObject

/**
 * The free format page's sticky call to action, outside the list: one button (the page binding's
 * headerBinding) or a bar with a blurb, a text link and a button (its footerBinding). Only the bound
 * kind is shown. A tap passes the control's label and deeplink to onClick.
 */
class FreeFormatViewHolder(
    private val binding: RecyclerPageBinding,
    private val onClick: (title: String, deeplink: String) -> Unit,
) {

    /** One button: the component's text as label, its deeplink as action. */
    fun bindCtaOneButton(component: FreeFormatObject.Component) {
        binding.footerBinding?.root?.visibility = View.GONE
        binding.headerBinding?.let { cta ->
            cta.root.visibility = View.VISIBLE
            cta.actionButton.text = component.text
            cta.actionButton.setOnClickListener {
                onClick(component.text.orEmpty(), component.deeplink.orEmpty())
            }
        }
    }

    /**
     * Blurb, text link and button, as the list's two-button row binds them: the title is the blurb,
     * the text (call to action) links to the deeplink, the subtitle's button to the secondary deeplink.
     */
    fun bindCtaTwoButtons(component: FreeFormatObject.Component) {
        binding.headerBinding?.root?.visibility = View.GONE
        binding.footerBinding?.let { bar ->
            bar.root.visibility = View.VISIBLE
            bar.leftBlurbText.text = component.title
            bar.leftCtaText.text = component.text
            bar.leftCtaText.setOnClickListener {
                onClick(component.text.orEmpty(), component.deeplink.orEmpty())
            }
            bar.rightCtaButton.text = component.subtitle
            bar.rightCtaButton.setOnClickListener {
                onClick(component.subtitle.orEmpty(), component.secondaryDeeplink.orEmpty())
            }
        }
    }

    /** Hides both kinds. */
    fun hideView() {
        binding.headerBinding?.root?.visibility = View.GONE
        binding.footerBinding?.root?.visibility = View.GONE
    }
}

/*
 * Click handler for a promo banner. Kind 0 opens a text sheet with the banner's offer terms under
 * the offer-terms title. Any other kind copies the banner's offer code to the system clipboard and
 * shows a short toast.
 */
package com.raltevo.android.vhbuildertools.bag

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.PromoBanner2
import com.raltevo.android.vhbuildertools.resources3.StringResources

internal class PromoClickListener(private val fragment: BagFragment, private val option: PromoBanner2, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val channel = fragment.eventChannel
                val context = fragment.requireContext()
                val terms = option.offerTerms
                val title = fragment.getString(StringResources.offer_code_terms)
                channel.showTextSheet(context, terms, title)
            }
            else -> {
                // "clipboard" is the Context.CLIPBOARD_SERVICE name, which is why the result can
                // be cast to ClipboardManager.
                val service = fragment.requireContext().getSystemService("clipboard")
                val clipboard = service as ClipboardManager
                // The copy_code string is only the clip's label, and offerCode is the text that is
                // copied.
                val clip = ClipData.newPlainText(fragment.getString(StringResources.copy_code), option.offerCode)
                clipboard.setPrimaryClip(clip)
                val toast = Toast.makeText(fragment.requireContext(), StringResources.copy_success, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }
}

/*
 * Shows a promo banner row. Each bind copies the banner's alt text, title and code into the
 * binding and wires the two buttons to PromoBannerClickListener instances. Those listeners reach
 * the callback through this holder's public promoBannerCallback.
 */
package com.raltevo.android.vhbuildertools.productlist2

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.PromoBanner2
import com.raltevo.android.vhbuildertools.binding.ButtonPairBinding
import com.raltevo.android.vhbuildertools.callback.PromoBannerCallback

class PromoBannerViewHolder(
    private val binding: ButtonPairBinding,
    val promoBannerCallback: PromoBannerCallback
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: PromoBanner2) {

        itemView.contentDescription = viewModel.altText
        binding.messageText.text = viewModel.offerTitle
        binding.titleText.text = viewModel.offerCode

        // New listeners are set on every bind, so a recycled holder always acts on the banner it
        // was last bound to.
        binding.primaryButton.setOnClickListener(PromoBannerClickListener(this,viewModel,0))
        binding.secondaryButton.setOnClickListener(PromoBannerClickListener(this,viewModel,1))
    }
}

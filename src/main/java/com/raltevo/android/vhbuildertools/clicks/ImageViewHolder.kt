/*
 * Shows a free-format image item by loading its image route, with the base URL prefixed, through
 * Glide into the bound image view. While loading it shows a spinner, it cross-fades on success and
 * shows an error drawable on failure.
 */
package com.raltevo.android.vhbuildertools.clicks

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.binding.ItemFreeFormatImageBinding
import com.raltevo.android.vhbuildertools.homepage.HomeItemBinder
import com.bumptech.glide.request.RequestOptions
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.deeplink.UrlHelper

class ImageViewHolder(val binding: ItemFreeFormatImageBinding)
	: RecyclerView.ViewHolder(binding.root), HomeItemBinder {

	override fun bind(item: HomeScreenItem) {
		item.imageFile?.let { route ->
			val url = UrlHelper.prefixBaseUrl(route)
			Glide.with(itemView.context)
				.load(url)
				.apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE))
				.error(DrawableIds.ic_error_image_not_found)
				.transition(DrawableTransitionOptions.withCrossFade())
				.placeholder(SpinnerFactory.createDefault(itemView.context))
				.into(binding.image)
		}
		// Set outside the let, so the alt text is applied even when the item has no image route.
		binding.image.contentDescription = item.altText
	}
}

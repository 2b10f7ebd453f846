/*
 * Shows the header image of a free-format product block. When the item has an image route, it is
 * prefixed with the base URL and loaded through Glide into the bound image view. Loading uses a
 * spinner placeholder, a cross-fade and an error drawable, and the item's alt text is always set
 * as the content description.
 */
package com.raltevo.android.vhbuildertools.clicks

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.binding.FreeFormatHeaderImageBinding
import com.raltevo.android.vhbuildertools.homepage.HomeItemBinder
import com.bumptech.glide.request.RequestOptions
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.deeplink.UrlHelper

class ProductImageViewHolder(val binding: FreeFormatHeaderImageBinding)
	: RecyclerView.ViewHolder(binding.root), HomeItemBinder {

	override fun bind(item: HomeScreenItem) {
		item.imageFile?.let { route ->
			val url = UrlHelper.prefixBaseUrl(route)
			Glide.with(binding.root.context)
				.load(url)
				.clone()
				.apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE))
				.error(DrawableIds.ic_error_image_not_found)
				.transition(DrawableTransitionOptions.withCrossFade())
				.placeholder(SpinnerFactory.createDefault(binding.root.context))
				.into(binding.image)
		}
		binding.image.contentDescription = item.altText
	}
}

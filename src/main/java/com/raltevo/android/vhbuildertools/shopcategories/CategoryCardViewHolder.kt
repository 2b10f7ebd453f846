/*
 * Binds a category to a card row. It shows the name and loads the category image with Glide from
 * the file name joined to a base URL. It shows a spinner while loading and an error drawable on
 * failure. Taps on the row go to the callback.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import com.bumptech.glide.Glide

import com.raltevo.android.vhbuildertools.binding.ShopCategoryBinding
import com.raltevo.android.vhbuildertools.deeplink.UrlHelper
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class CategoryCardViewHolder(
    private val binding: ShopCategoryBinding,
    val onCategoryClicked: (CategoryObject) -> Unit
) : CategoryViewHolder(binding.root) {

    override fun bind(categoryModel: CategoryObject) {
        binding.categoryText.text = categoryModel.name

        // Glide.with on the application context ties the request to the app-wide request manager
        // rather than to an activity.
        val request = Glide.with(itemView.context.applicationContext)
            .load(UrlHelper.prefixBaseUrl(categoryModel.fileName.toString()))
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(SpinnerFactory.createDefault(itemView.context))

        // into() on the same image view replaces that view's earlier request, so a recycled row
        // does not keep loading the previous category's image.
        request.into(binding.categoryImage)

        // The listener is set again on each bind, so after recycling it captures the category now
        // shown.
        itemView.setOnClickListener {
            onCategoryClicked(categoryModel)
        }
    }
}

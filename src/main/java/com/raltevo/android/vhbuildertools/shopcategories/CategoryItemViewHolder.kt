/*
 * Binds a category to a plain text row, showing its name and sending taps on the root layout to
 * the callback.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import android.view.View

import com.raltevo.android.vhbuildertools.binding.CategoryItemBinding

class CategoryItemViewHolder(view: View, val onCategoryClicked: (CategoryObject) -> Unit) :
    CategoryViewHolder(view) {

    /**
     * The binding is made once per holder and reused on every bind.
     */
    private val binding = CategoryItemBinding.bind(view)

    override fun bind(categoryModel: CategoryObject) {
        binding.categoryText.text = categoryModel.name
        binding.rootLayout.setOnClickListener {
            onCategoryClicked(categoryModel)
        }
    }
}

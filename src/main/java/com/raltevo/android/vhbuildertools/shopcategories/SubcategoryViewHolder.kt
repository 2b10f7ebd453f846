/*
 * Shows one child category's name and sends taps on the whole row to the listener, which is reset
 * on each bind to capture the category now shown.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.InnerLevelCategoryBinding

class SubcategoryViewHolder(
    val binding: InnerLevelCategoryBinding,
    val onClickListener: (CategoryObject) -> Unit

) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: CategoryObject) {
        binding.categoryText.text = category.name

        binding.root.setOnClickListener {
            onClickListener(category)
        }
    }
}

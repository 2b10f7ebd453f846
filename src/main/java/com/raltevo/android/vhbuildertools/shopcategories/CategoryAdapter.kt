/*
 * Feeds a list of categories to a RecyclerView in one of two row styles, chosen for the whole
 * adapter by useBinding. updateCategories swaps the whole list. Every holder gets the same
 * callback, which receives the tapped category.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.ShopCategoryBinding
import com.raltevo.android.vhbuildertools.resources3.LayoutIds

class CategoryAdapter(
    private val useBinding: Boolean,
    private val onCategoryClicked: (CategoryObject) -> Unit
) : RecyclerView.Adapter<CategoryViewHolder>() {

    var categories = listOf<CategoryObject>()

    /** Replaces the list and redraws every row. */
    fun updateCategories(categories: List<CategoryObject>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // useBinding is fixed at construction and viewType is ignored, so every row uses the card
        // holder or every row uses the plain item holder.
        return if (useBinding) {
            val itemBinding = ShopCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            CategoryCardViewHolder(itemBinding, onCategoryClicked)
        } else {
            // attachToRoot is false because RecyclerView attaches row views itself.
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_category, parent, false)
            CategoryItemViewHolder(view, onCategoryClicked)
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }
}

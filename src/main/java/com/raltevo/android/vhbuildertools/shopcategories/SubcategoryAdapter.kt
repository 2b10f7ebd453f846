/*
 * Lists a fixed set of child categories as text rows and sends each row's tap to one listener. The
 * list is taken at construction and never changes, so showing another set needs a new adapter, as
 * the fragment creates.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.InnerLevelCategoryBinding

class SubcategoryAdapter(
    private val categoryList: List<CategoryObject>,
    private val onClickListener: (CategoryObject) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InnerLevelCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )

        return SubcategoryViewHolder(binding, onClickListener)
    }

    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subcategory = categoryList[position]
        // The cast holds because onCreateViewHolder only creates SubcategoryViewHolder.
        val viewHolder = holder as SubcategoryViewHolder

        viewHolder.bind(subcategory)
    }

}

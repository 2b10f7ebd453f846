/*
 * Gives both row styles one holder type, so a single adapter can bind either.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(categoryModel: CategoryObject)
}

/*
 * Shows one row per page with the page title and reports a tapped row's position to the callback.
 * The callback, not the adapter, decides what opening a page means.
 */
package com.raltevo.android.vhbuildertools.parentpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.binding.ParentPageCellBinding
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder

class ParentPageAdapter(
    private val pages: List<ContentDataModel.Page>,
    private val callback: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ParentPageCellBinding.inflate(inflater, parent)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ProductViewHolder instances
        // around this binding type.
        val viewBinding = (holder as ProductViewHolder).binding as ParentPageCellBinding
        val page = pages[position]


        viewBinding.rootView.text = page.title
        // The position captured at bind time is passed on, so it indexes the same pages list the
        // adapter was built with.
        viewBinding.root.setOnClickListener { callback(position) }
    }
}

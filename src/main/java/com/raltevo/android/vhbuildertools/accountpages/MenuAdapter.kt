/*
 * Lists account pages in a RecyclerView and hands clicks back to its owner. Each row shows the
 * page title in black, or in the perks colour for the loyalty link. A tap passes the current list
 * and the row's position to callback, and the owner decides what to open. The owner replaces items
 * and must notify the adapter itself.
 */
package com.raltevo.android.vhbuildertools.accountpages

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ViewPageCellWithImageBinding
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.page.PageItem
import com.raltevo.android.vhbuildertools.resources3.ColorIds

internal class MenuAdapter(
    private val activity: Activity,
    @JvmField val callback: (List<PageItem>, Int) -> Unit,
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * Replaced wholesale by AccountFragment.showPages; assigning it triggers no change
     * notification here.
     */
    var items: List<PageItem> = emptyList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = items[position]

        holder.binding.pageTitle.text = item.title
        // Pink only when perks are enabled and the link path equals "/loyalty" exactly; every
        // other row is black.
        val color = if (BrandHelper.isPerksEnabled() && item.link.path == "/loyalty") {
            ColorIds.perks_pink
        } else {
            ColorIds.nb_black
        }
        holder.binding.pageTitle.setTextColor(activity.getColor(color))

        // The position is captured at bind time, while items is read when the click happens.
        holder.binding.root.setOnClickListener {
            callback(items, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding: ViewPageCellWithImageBinding = ViewPageCellWithImageBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MenuViewHolder(binding)

    }

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    class MenuViewHolder(val binding: ViewPageCellWithImageBinding) : RecyclerView.ViewHolder(binding.root)
}

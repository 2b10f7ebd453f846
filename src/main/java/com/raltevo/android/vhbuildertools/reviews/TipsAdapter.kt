/*
 * Shows a fixed list of tips as bulleted lines of text, one ReviewTipBulletBinding row per tip.
 * The list is given at construction and is never changed by the adapter, so every row is the same
 * view type.
 */
package com.raltevo.android.vhbuildertools.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ReviewTipBulletBinding
import com.raltevo.android.vhbuildertools.review.NeedSomeTipsViewType

class TipsAdapter(
    private val items: List<NeedSomeTipsViewType>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TipViewHolder(val binding: ReviewTipBulletBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val viewType = 0
    }

    /**
     * All rows share one layout, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = Companion.viewType

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TipViewHolder) {
            val tip = items[position]
            // The bullet is added here, so tip.text is expected without one.
            holder.binding.bulletText.text = "\u2022 ${tip.text}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passes parent as the root, so the row's layout params come from the RecyclerView.
        val binding = ReviewTipBulletBinding.inflate(inflater, parent)
        return TipViewHolder(binding)
    }
}

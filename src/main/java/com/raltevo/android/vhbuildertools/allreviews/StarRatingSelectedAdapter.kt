package com.raltevo.android.vhbuildertools.allreviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.StarRatingBinding
import com.raltevo.android.vhbuildertools.resources.R

/**
 * The selected star ratings as rounded chips ("X stars"); tapping a chip reports its rating.
 */
class StarRatingSelectedAdapter(
    private val onRatingClicked: (Int) -> Unit
) : ListAdapter<Int, StarRatingSelectedAdapter.StarRatingViewHolder>(RatingDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarRatingViewHolder =
        StarRatingViewHolder(
            StarRatingBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_star_rating_selected_rounded_box, parent, false)
            )
        )

    override fun onBindViewHolder(holder: StarRatingViewHolder, position: Int) {
        val rating = getItem(position)
        holder.binding.tvStarRatingSelected.text =
            holder.binding.root.context.getString(R.string.x_stars, rating.toString())
        holder.binding.root.setOnClickListener { onRatingClicked(rating) }
    }

    class StarRatingViewHolder(val binding: StarRatingBinding) : RecyclerView.ViewHolder(binding.root)

    class RatingDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
    }
}

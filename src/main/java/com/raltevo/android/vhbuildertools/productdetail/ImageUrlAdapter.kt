/*
 * Shows a list of image URLs as tappable thumbnails in a RecyclerView. Each bound row loads its
 * URL with Glide, center-cropped, into the row's image view, and a tap reports that row's position
 * to the callback.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.binding.PdpImageCarouselItemBinding

internal class ImageUrlAdapter(
    val items: List<String>,
    val onItemClickedListener: (Int) -> Unit
) : RecyclerView.Adapter<ThumbnailViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewholder: ThumbnailViewHolder, position: Int) {
        val imageUrl = items[position]
        // clipToOutline makes the image follow the view's outline, such as rounded background
        // corners.
        viewholder.binding.imageView.clipToOutline = true

        Glide.with(viewholder.itemView.context.applicationContext).load(imageUrl).centerCrop().into(viewholder.binding.imageView)
        viewholder.itemView.setOnClickListener {
            onItemClickedListener(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val binding = PdpImageCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ThumbnailViewHolder(binding)
    }
}

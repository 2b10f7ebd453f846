/*
 * Displays review photos in a RecyclerView through a ListAdapter, so rows come from submitList and
 * DiffUtil works out changes with PhotoDiffCallback. Binding loads each photo's normal-size URL
 * with Glide, center-cropped, showing a spinner while loading and an error drawable on failure. A
 * tap passes the holder's current adapter position to the click callback.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bazaarvoice.bvandroidsdk.Photo
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.binding.PdpReviewImageBinding
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class PhotoAdapter2(
    val onItemClickListener: (Int) -> Unit,
) :
    ListAdapter<Photo, PhotoAdapter2.PhotoViewHolder>(PhotoDiffCallback) {

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = getItem(holder.bindingAdapterPosition)
        holder.binding.apply {
            Glide.with(rootView.context)
                .load(photo.content.normalUrl)
                .centerCrop()
                .error(DrawableIds.ic_error_image_not_found)
                .placeholder(SpinnerFactory.createDefault(rootView.context))
                .into(reviewImage)

            rootView.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so it
                // reflects later moves or inserts; it is RecyclerView.NO_POSITION (-1) if the
                // holder has been removed.
                onItemClickListener(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PhotoViewHolder(
            PdpReviewImageBinding.inflate(
                inflater,
                parent
            )
        )
    }

    /**
     * Class to implement the PhotoVIewHolder
     *
     * @property binding layout XML binding
     */
    class PhotoViewHolder(val binding: PdpReviewImageBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Matching ids mean the same photo, and a matching normal URL means no rebind, so a change to
     * any other field does not refresh the row.
     */
    object PhotoDiffCallback : DiffUtil.ItemCallback<Photo>() {
        override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean =
            oldItem.content.normalUrl == newItem.content.normalUrl

        override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean =
            oldItem.id == newItem.id
    }
}

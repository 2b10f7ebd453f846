/*
 * Shows review photos in a RecyclerView list, loading each photo's thumbnail or normal URL with
 * Glide depending on useThumbnail, and reports taps by adapter position. The same flag is passed
 * to PhotoDiffCallback, so list diffing compares exactly the URL that is displayed.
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

public class PhotoAdapter(
    public val useThumbnail: Boolean,
    public val onItemClickListener: (position: Int) -> Unit
) : ListAdapter<Photo, PhotoAdapter.PhotoViewHolder>(PhotoDiffCallback(useThumbnail)) {

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = PdpReviewImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return PhotoViewHolder(binding)
    }

    public override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // The holder's own position from bindingAdapterPosition is used rather than the bound position, which can be
        // stale after list changes.
        val item = getItem(holder.bindingAdapterPosition)
        with(holder.binding) {
            // Shows a spinner placeholder while loading and an error drawable if the load fails;
            // centerCrop fills the image view.
            Glide.with(rootView.context)
                .load(if (useThumbnail) item.content.thumbnailUrl else item.content.normalUrl)
                .centerCrop()
                .error(DrawableIds.ic_error_image_not_found)
                .placeholder(SpinnerFactory.createDefault(rootView.context))
                .into(reviewImage)

            // The position is read when the click happens, not when the view is bound, so it
            // reflects any moves since binding.
            rootView.setOnClickListener { onItemClickListener(holder.bindingAdapterPosition) }
        }
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    public inner class PhotoViewHolder(public val binding: PdpReviewImageBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Items match by photo id, and contents match when the displayed URL is equal, so changes to
     * other fields cause no rebind.
     */
    public class PhotoDiffCallback(
        public val useThumbnail: Boolean
    ) : DiffUtil.ItemCallback<Photo>() {

        public override fun areContentsTheSame(
            oldItem: Photo,
            newItem: Photo
        ): Boolean {
            return if (useThumbnail) {
                oldItem.content.thumbnailUrl == newItem.content.thumbnailUrl
            } else {
                oldItem.content.normalUrl == newItem.content.normalUrl
            }
        }

        public override fun areItemsTheSame(
            oldItem: Photo,
            newItem: Photo
        ): Boolean = oldItem.id == newItem.id
    }
}

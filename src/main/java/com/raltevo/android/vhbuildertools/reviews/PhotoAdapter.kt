/*
 * Adapter for the photo strip of a review form, with "add photo" tiles and photo tiles that have a
 * remove button. Items come from an AsyncListDiffer, so the list is replaced by submitting a new
 * list to differ and diffing happens off the main thread. Each item's itemType picks the view
 * type, which picks the binding inflated in onCreateViewHolder. Clicks are passed to the two
 * constructor callbacks, and the adapter never changes the list itself.
 */
package com.raltevo.android.vhbuildertools.reviews

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.AddPhotoItemBinding
import com.raltevo.android.vhbuildertools.binding.WriteReviewPhotoBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.review.ReviewPhotoItem
import android.view.LayoutInflater

class PhotoAdapter(
    private val addPhotoClicked: () -> Unit,
    val deletePhotoClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so callers can submitList; currentList is the only source for item count and view
     * types.
     */
    val differ = AsyncListDiffer(this, PhotoDiffCallback())

    inner class AddPhotoViewHolder(val binding: AddPhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PhotoViewHolder(val binding: WriteReviewPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val addPhotoViewType = 0
        const val photoViewType = 1
    }

    override fun getItemCount(): Int = differ.currentList.size


    /**
     * Maps ReviewPhotoItem types to this adapter's view types; any unknown itemType is shown as an
     * add-photo tile.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return when (item.itemType) {
            ReviewPhotoItem.addPhotoType -> addPhotoViewType
            ReviewPhotoItem.photoType -> photoViewType
            else -> {
                addPhotoViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddPhotoViewHolder ->
                holder.binding.run {
                    // The listener is set again on every bind, replacing the one from the holder's
                    // previous item.
                    addPhotoCard.setOnClickListener { addPhotoClicked() }
                }
            is PhotoViewHolder ->
                holder.binding.run {
                    // The position is read when the click happens, not when binding, so it stays
                    // correct after earlier items are removed; it can be RecyclerView.NO_POSITION
                    // (-1) while the holder is not attached to an item.
                    removeReview.setOnClickListener { deletePhotoClicked(holder.adapterPosition) }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            when (viewType) {
                addPhotoViewType -> {
                    val dataBinding = AddPhotoItemBinding.inflate(this, parent)
                    AddPhotoViewHolder(dataBinding)
                }
                photoViewType -> {
                    val dataBinding = WriteReviewPhotoBinding.inflate(this, parent)
                    PhotoViewHolder(dataBinding)
                }
                else -> {
                    // Falls back to an add-photo holder so an unexpected view type still yields a
                    // valid holder.
                    AppLogger.d("unexpected item type in WriteReviewPhotoAdapter")
                    val dataBinding = AddPhotoItemBinding.inflate(this, parent)
                    AddPhotoViewHolder(dataBinding)
                }
            }
        }

    /**
     * Both checks use equals, so an item whose fields change counts as a different item and is
     * animated as a removal plus an insertion.
     */
    class PhotoDiffCallback : DiffUtil.ItemCallback<ReviewPhotoItem>() {
        override fun areItemsTheSame(oldItem: ReviewPhotoItem, newItem: ReviewPhotoItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ReviewPhotoItem,
            newItem: ReviewPhotoItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}

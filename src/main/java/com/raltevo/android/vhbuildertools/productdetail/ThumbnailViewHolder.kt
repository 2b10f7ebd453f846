/*
 * Holds the image carousel item binding so ImageUrlAdapter can reach the row's image view.
 */
package com.raltevo.android.vhbuildertools.productdetail

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.PdpImageCarouselItemBinding

internal class ThumbnailViewHolder(val binding: PdpImageCarouselItemBinding) : RecyclerView.ViewHolder(binding.rootView)

/*
 * Holds the paragraph binding so that the adapter can set the link text and its movement method.
 */
package com.raltevo.android.vhbuildertools.productdetails

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemProductDetailsParagraphBinding

internal class TextLinkViewHolder(val binding: ItemProductDetailsParagraphBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds the header binding so that the adapter can set the resolved title text.
 */
package com.raltevo.android.vhbuildertools.productdetails

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ProductDetailsHeaderBinding

internal class TitleViewHolder(val binding: ProductDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root)

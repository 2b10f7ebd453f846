/*
 * Holds a binding whose root becomes the row view; it sets no content itself.
 */
package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.OrderConfirmationBinding

class PlaceholderViewHolder(val binding: OrderConfirmationBinding) : RecyclerView.ViewHolder(binding.root)

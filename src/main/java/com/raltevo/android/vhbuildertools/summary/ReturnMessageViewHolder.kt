package com.raltevo.android.vhbuildertools.summary

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ReturnMessageBinding
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * The returns message row at the foot of the bag, order summary and confirmation lists.
 */
class ReturnMessageViewHolder(val binding: ReturnMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        val context = itemView.context
        binding.returnsTitle.text = context.getString(StringResources.returns_title)
        binding.returnsSubtext.text = context.getString(StringResources.returns_subtitle)
    }
}

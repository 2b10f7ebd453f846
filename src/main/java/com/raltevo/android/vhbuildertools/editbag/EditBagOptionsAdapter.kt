package com.raltevo.android.vhbuildertools.editbag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject
import com.raltevo.android.vhbuildertools.bagedit.EditItemOption
import com.raltevo.android.vhbuildertools.bagedit.SuggestionHolder
import com.raltevo.android.vhbuildertools.binding.ItemEditBagOptionBinding

/**
 * Lists the edit-item sheet's options (icon and title); a tap reports the option with the bag item.
 */
class EditBagOptionsAdapter(
    private val options: List<SuggestionHolder>,
    private val bagItem: LegacyBagPageObject,
    private val onOptionClick: (EditItemOption, LegacyBagPageObject) -> Unit
) : RecyclerView.Adapter<EditBagOptionsAdapter.OptionViewHolder>() {

    class OptionViewHolder(val binding: ItemEditBagOptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(ItemEditBagOptionBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.binding.optionTitle.text = option.title
        holder.binding.optionImage.setImageResource(option.icon)
        holder.binding.root.setOnClickListener { onOptionClick(option.option, bagItem) }
    }
}

package com.raltevo.android.vhbuildertools.loyalty2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.NeedAHandCarouselItemBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyaltyholders.NeedAHandViewHolder

/**
 * The cards of the "need a hand" carousel; each card's click goes to the handler. Items are
 * assigned by the row's view holder, which refreshes the list itself.
 */
class LoyaltyCarouselAdapter(
    private val handler: InjectableHost,
) : RecyclerView.Adapter<NeedAHandViewHolder>() {

    var items: List<LoyaltyObject> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NeedAHandViewHolder =
        NeedAHandViewHolder(NeedAHandCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent), handler)

    override fun onBindViewHolder(holder: NeedAHandViewHolder, position: Int) {
        holder.bind(items[position])
    }
}

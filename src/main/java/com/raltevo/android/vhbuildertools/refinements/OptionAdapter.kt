/*
 * Lists a fixed set of refine options from one facet, each in a SearchState holder that is given
 * the facet and, when a swatch map is passed in, the colours for that option. Taps come back as
 * the facet name paired with the option.
 */
package com.raltevo.android.vhbuildertools.refinements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

class OptionAdapter(
    private val refinementOptions: List<SearchServiceResponse.RefineOption>,
    private val onOptionClickListener: (FilterOptionAndGroup) -> Unit,
    private val colourSwatchMap: HashMap<String, List<String>>? = null,
    private val category: SearchServiceResponse.Facet,
    showSeeAll: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return refinementOptions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Swatch colours are looked up by the option name in lower case, so "Grey" finds the
        // "grey" entry. A name with no entry yields null, and the holder then hides its swatch.
        if (holder is SearchState && colourSwatchMap != null) {
            // if the colour swatch map exists and this is a Colour category facet, pass through the RGB hex array
            (holder).bindOption(
                option = refinementOptions[position],
                colours = colourSwatchMap[refinementOptions[position].name.lowercase()],
                category = category,
            )
        } else if (holder is SearchState) {
            holder.bindOption(
                option = refinementOptions[position],
                category = category,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.item_refinement_option, parent, false)
        // Only this one holder type is ever built, so the bind branches above always see a
        // SearchState.
        return SearchState(itemView, onOptionClickListener)
    }
}

/*
 * Shows the list of refinement facets as group rows, fed through an AsyncListDiffer that calls
 * onUpdateComplete once each submitted list is applied. Each facet gets a view type from its name
 * or its type. The colour facet gets a row with See All shown and colour swatches, which are
 * fetched lazily from remote config and cached in colourSwatchMap. Every other facet gets a plain
 * row without See All. Option taps and See All taps go to the two listeners passed in.
 */
package com.raltevo.android.vhbuildertools.refinements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.google.gson.Gson

class RefinementFilterAdapter(
    private val onOptionClickListener: (FilterOptionAndGroup) -> Unit,
    private val onSeeAllClickListener: (SearchServiceResponse.Facet) -> Unit,
    val onUpdateComplete: () -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In `Colour` (case-sensitive) categories, we show the option with a colour swatch behind it
     * The RGB value for each swatch is retrieved via the remote config value with key "refine_colour_facet_swatch_map"
     * e.g. "refine_colour_facet_swatch_map": { "grey": [ "8C8C8C" ] },
     */
    private var colourSwatchMap: HashMap<String, List<String>>? = null
    val differ = AsyncListDiffer(this, FacetDiffCallback())

    companion object {
        const val TYPE_LIST = 0
    }

    init {
        // Type 0 makes the callback route list updates to this adapter's onUpdateComplete.
        differ.addListListener(UpdateCallback(this, TYPE_LIST))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The name check comes first, so a facet named "Colour" gets type 1 whatever its type field
     * says. An unknown type is logged and falls back to 0.
     */
    override fun getItemViewType(position: Int): Int {
        val facet = differ.currentList[position]
        return when {
            facet.name == "Colour" -> 1
            facet.type == "category" -> 2
            facet.type == "toggle" -> 3
            facet.type == "list" -> 0
            else -> {
                AppLogger.logger.d("Unexpected facet type. facet name: ${facet.name}, type: ${facet.type}")
                0
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is FilterSectionViewHolder) {
            val category = differ.currentList[position]
            viewHolder.bind(category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                // Applying colour swatches
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_refinement_filter_group, parent, false)
                // A map cached by an earlier colour row is reused. It is fetched only while the
                // cache is null or empty, so an empty result is fetched again the next time a
                // colour row is created.
                var colourMap = colourSwatchMap?.takeIf { map -> map.isNotEmpty() }
                if (colourSwatchMap.isNullOrEmpty()) {
                    try {
                        // Get the config value for Colour Swatches:
                        val remoteConfigString = RemoteConfigManager.instance.getConfigString("refine_colour_facet_swatch_map")
                        colourSwatchMap = Gson().fromJson(remoteConfigString, HashMap::class.java) as HashMap<String, List<String>>
                        colourMap = colourSwatchMap
                    } catch (e: Exception) {
                        // On a fetch or parse failure the row is still built, just without a
                        // swatch map.
                        AppLogger.logger.d("failed to get colour config")
                        AppLogger.logger.e(e)
                    }
                }

                return FilterSectionViewHolder(
                    view,
                    onOptionClickListener,
                    onSeeAllClickListener,
                    colourMap?.takeIf { map -> map.isNotEmpty() },
                    showSeeAll = true
                )
            }
            else -> return createFacetHolder(parent)
        }
    }

    private fun createFacetHolder(parent: ViewGroup): FilterSectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_refinement_filter_group, parent, false)
        // Used for every view type other than 1, so types 0, 2 and 3 share one layout and get no
        // swatch map.
        return FilterSectionViewHolder(view, onOptionClickListener, onSeeAllClickListener, showSeeAll = false)
    }
}

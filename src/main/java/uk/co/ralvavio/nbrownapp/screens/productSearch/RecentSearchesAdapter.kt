package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.RecentSearchItemBinding
import com.raltevo.android.vhbuildertools.binding.RecentSearchesHeaderBinding
import com.raltevo.android.vhbuildertools.clicklisteners.ClearRecentSearchesClickListener
import com.raltevo.android.vhbuildertools.search3.PredictiveResult

/**
 * The recent searches list: a header, whose tap clears the history (ClearRecentSearchesClickListener),
 * then one row per saved search. A row tap runs that search; its arrow hands the text to the
 * search box. With no saved searches the list is empty, header included.
 */
class RecentSearchesAdapter(val recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val searchHistory: RecentSearchesService = RecentSearchesService.getInstance()

    var searches: List<PredictiveResult> = emptyList()

    var onArrowClick: ((String) -> Unit)? = null

    var onItemClick: ((PredictiveResult) -> Unit)? = null

    var onRecentSearchesCleared: (() -> Any?)? = null

    fun reloadSearches() {
        searches = searchHistory.loadSearches(recyclerView.context)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (searches.isEmpty()) 0 else searches.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_SEARCH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(RecentSearchesHeaderBinding.inflate(inflater, parent))
        } else {
            SearchViewHolder(RecentSearchItemBinding.inflate(inflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.binding.root.setOnClickListener(ClearRecentSearchesClickListener(this))
            is SearchViewHolder -> {
                val search = searches[position - 1]
                holder.binding.predictiveText.text = search.name
                holder.binding.root.setOnClickListener { onItemClick?.invoke(search) }
                holder.binding.arrowIcon.setOnClickListener { onArrowClick?.invoke(search.name) }
            }
        }
    }

    class HeaderViewHolder(val binding: RecentSearchesHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class SearchViewHolder(val binding: RecentSearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_SEARCH = 1
    }
}

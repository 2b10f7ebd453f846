/*
 * A vertical RecyclerView that shows saved searches through a RecentSearchesAdapter, which it
 * installs and fills from the RecentSearchesService singleton when constructed. The setters pass
 * arrow, clear and item callbacks to that adapter, and do nothing when no such adapter is set.
 * Every visibility change reads the saved searches again.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.search3.PredictiveResult

class RecentSearchesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private val searchHistory: RecentSearchesService = RecentSearchesService.getInstance()

    init {
        // 1 is the vertical orientation, and false keeps items in normal, not reversed, order.
        layoutManager = LinearLayoutManager(context, 1, false)
        setAdapter(RecentSearchesAdapter(this))
        // getAdapter is overridden to cast to RecentSearchesAdapter, so the adapter just set can
        // be read back with its own fields.
        val adapter = getAdapter()!!
        adapter.searches = adapter.searchHistory.loadSearches(adapter.recyclerView.context)
    }

    fun setOnArrowPressed(onArrowPressed: ((String) -> Unit)?) {
        val recentSearchesAdapter = getAdapter()
        if (recentSearchesAdapter != null) {
            recentSearchesAdapter.onArrowClick = onArrowPressed
            // Rebinds every row so the new callback can reach rows that are already on screen.
            recentSearchesAdapter.notifyDataSetChanged()
        }
    }

    fun setOnClearPressed(onClearPressed: (() -> Any?)?) {
        val recentSearchesAdapter = getAdapter()
        if (recentSearchesAdapter != null) {
            recentSearchesAdapter.onRecentSearchesCleared = onClearPressed
        }
    }

    fun setOnItemClicked(onSuggestionClicked: (PredictiveResult) -> Unit) {
        val recentSearchesAdapter = getAdapter()
        if (recentSearchesAdapter != null) {
            recentSearchesAdapter.onItemClick = onSuggestionClicked
        }
    }

    /**
     * Reads from the service on each call rather than from the adapter's loaded list.
     */
    fun fetchRecentSearches(): List<PredictiveResult> = searchHistory.loadSearches(context)

    // The list is only shown when it was asked to be visible and there are saved searches; otherwise it is gone.
    override fun setVisibility(visibility: Int) {
        var newVisibility = visibility
        // 0 is VISIBLE and 8 is GONE. A request for VISIBLE with no saved searches becomes GONE,
        // and INVISIBLE (4) also becomes GONE.
        if (searchHistory.loadSearches(context).size <= 0 || visibility != 0) {
            newVisibility = 8
        }
        if (newVisibility == 0) {
            val recentSearchesAdapter = getAdapter()
            if (recentSearchesAdapter != null) {
                // Reloads before showing, so searches saved since the last load appear.
                recentSearchesAdapter.searches = recentSearchesAdapter.searchHistory.loadSearches(recentSearchesAdapter.recyclerView.context)
            }
            val recentSearchesAdapter2: RecyclerView.Adapter<*>? = getAdapter()
            if (recentSearchesAdapter2 != null) {
                recentSearchesAdapter2.notifyDataSetChanged()
            }
        }
        super.setVisibility(newVisibility)
    }

    /**
     * Returns null when no adapter is set or when it is another type, which turns the setters
     * above into no-ops.
     */
    override fun getAdapter(): RecentSearchesAdapter? {
        val adapter = super.getAdapter()
        return adapter as? RecentSearchesAdapter
    }
}

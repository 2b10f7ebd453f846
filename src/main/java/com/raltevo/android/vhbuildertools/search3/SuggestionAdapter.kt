/*
 * Lists predictive suggestions in a RecyclerView. Each row shows the suggestion name with every
 * match of the last search term in bold and colour, a category line when one exists, and two tap
 * targets: the arrow sends the name to onQueryChanged, and the row sends the whole result to
 * onSuggestionClicked. The caller assigns suggestions and lastSearchTerm; nothing in this adapter
 * calls a notify method, so the caller must refresh the list after changing them.
 */
package com.raltevo.android.vhbuildertools.search3

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.RecentSearchItemBinding
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

internal class SuggestionAdapter(
    val onQueryChanged: ((String) -> Unit)?,
    private val onSuggestionClicked: (PredictiveResult) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var suggestions: List<PredictiveResult> = emptyList()
    var lastSearchTerm: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SuggestionViewHolder(
            searchType = SearchMode.PREDICTIVE_SEARCH,
            binding = binding,
            onSuggestionClicked = onSuggestionClicked,
            onQueryChanged = onQueryChanged
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a SuggestionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SuggestionViewHolder).bind(suggestions[position], lastSearchTerm)
    }

    override fun getItemCount(): Int = suggestions.size

    class SuggestionViewHolder(
        val searchType: SearchMode,
        val binding: RecentSearchItemBinding,
        val onSuggestionClicked: (PredictiveResult) -> Unit,
        val onQueryChanged: ((String) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(predictiveResult: PredictiveResult, searchTerm: String) {
            with(binding) {
                val context = root.context
                val name = predictiveResult.name
                val highlighted = SpannableString(name)
                // Highlight every case-insensitive occurrence of the searched word.
                var index = name.lowercase().indexOf(searchTerm.lowercase())
                // For the name "Blue Jeans blue" and the term "blue", matches start at 0 and 11,
                // giving spans 0..4 and 11..15. Each new search starts one past the last match
                // start, and the loop ends when indexOf returns -1.
                while (index >= 0) {
                    highlighted.setSpan(StyleSpan(Typeface.BOLD), index, index + searchTerm.length, 0)
                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(context, ColorIds.nb_info)
                    )
                    highlighted.setSpan(colorSpan, index, index + searchTerm.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    index = name.lowercase().indexOf(searchTerm.lowercase(), index + 1)
                }
                predictiveText.text = highlighted

                // Both branches set visibility because rows are recycled; GONE stops a previous
                // row's category from showing and frees its space.
                if (!predictiveResult.category.isNullOrEmpty()) {
                    val categoryFormat = context.getString(StringResources.in_category)
                    categoryText.text = String.format(categoryFormat, predictiveResult.category)
                    categoryText.visibility = View.VISIBLE
                } else {
                    categoryText.visibility = View.GONE
                }

                val query = predictiveResult.name
                // Listeners are set anew on every bind, so a recycled row never reports its old
                // item; a null onQueryChanged makes the arrow do nothing.
                arrowIcon.setOnClickListener { onQueryChanged?.invoke(query) }
                root.setOnClickListener { onSuggestionClicked(predictiveResult) }
            }
        }
    }
}

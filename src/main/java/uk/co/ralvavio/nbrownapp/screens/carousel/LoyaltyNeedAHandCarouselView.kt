package uk.co.ralvavio.nbrownapp.screens.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.loyalty2.InjectableHost
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

/**
 * The loyalty page's "need a hand" row: a title over a horizontal list whose items report clicks
 * to [clickHandler]. The row's view holder fills the list.
 */
class LoyaltyNeedAHandCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickHandler: InjectableHost? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, needAHandCarouselClickHandler: InjectableHost) :
        this(context, null, 0, needAHandCarouselClickHandler)

    private val tvTitle: AppCompatTextView
    val recyclerView: RecyclerView

    init {
        orientation = VERTICAL
        inflate(context, LayoutIds.view_loyalty_need_a_hand_carousel, this)
        tvTitle = findViewById(ResourceIds.tv_title)
        recyclerView = findViewById(ResourceIds.rv_need_a_hand)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * A null or blank title hides the title view.
     */
    fun setTitle(title: String?) {
        tvTitle.text = title
        tvTitle.isVisible = !title.isNullOrBlank()
    }
}

package uk.co.ralvavio.nbrownapp.screens.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.deeplink.CenterSnapHelper
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

/**
 * The loyalty page's image carousel: title, subtitle and a snapping horizontal image row. The
 * texts and the adapter are set through LoyaltyImageCarouselBinding by the row's view holder.
 */
class LoyaltyImageCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        inflate(context, LayoutIds.view_loyalty_image_carousel, this)
        findViewById<RecyclerView>(ResourceIds.recycler_images).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            CenterSnapHelper().attachToRecyclerView(this)
        }
    }
}

package uk.co.ralvavio.nbrownapp.screens.influencer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.binding.HsInfluencerCarouselImageBinding
import com.raltevo.android.vhbuildertools.carousel2.SummaryText
import com.raltevo.android.vhbuildertools.deeplink.CenterSnapHelper
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

/**
 * The home feed's influencer carousel: a title, a subtitle (both bound by
 * InfluencerImageCarouselBinding) and a snapping row of influencer tiles.
 */
class HsInfluencerImageCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val recycler: RecyclerView
    private val snapHelper = CenterSnapHelper()
    private var onScroll: ((selectedPosition: Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        inflate(context, LayoutIds.view_image_carousel, this)
        recycler = findViewById(ResourceIds.recycler_images)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(recycler)
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once scrolling settles, the tile the row snapped to is the selected one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager ?: return
                    val snapped = snapHelper.findSnapView(layoutManager) ?: return
                    val position = layoutManager.getPosition(snapped)
                    if (position != RecyclerView.NO_POSITION) onScroll?.invoke(position)
                }
            }
        })
    }

    fun setItems(items: List<SummaryText>, onItemClick: (position: Int) -> Unit) {
        recycler.adapter = ImageAdapter(items, onItemClick)
    }

    fun setOnScrollListener(listener: (selectedPosition: Int) -> Unit) {
        onScroll = listener
    }

    /**
     * One tile per item. The caller packs a CMS tile as SummaryText(subtitle, content, imageUrl,
     * title), so the tile's title is the caption, its subtitle the title and its content the
     * subtitle.
     */
    class ImageAdapter(
        private val items: List<SummaryText>,
        @JvmField val onItemClick: (position: Int) -> Unit,
    ) : RecyclerView.Adapter<ImageAdapter.TileViewHolder>() {

        class TileViewHolder(val binding: HsInfluencerCarouselImageBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder =
            TileViewHolder(HsInfluencerCarouselImageBinding.inflate(LayoutInflater.from(parent.context), parent))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding
            val context = binding.root.context
            binding.title.text = item.caption
            binding.title.isVisible = !item.caption.isNullOrBlank()
            binding.subtitle.text = item.title
            binding.subtitle.isVisible = !item.title.isNullOrBlank()
            binding.content.text = item.subtitle
            binding.content.isVisible = !item.subtitle.isNullOrBlank()
            Glide.with(context)
                .load(item.imageUrl)
                .error(DrawableIds.ic_error_image_not_found)
                .placeholder(SpinnerFactory.createDefault(context))
                .into(binding.image)
            binding.root.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        }
    }
}

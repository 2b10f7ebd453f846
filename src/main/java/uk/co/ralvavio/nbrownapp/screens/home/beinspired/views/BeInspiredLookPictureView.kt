package uk.co.ralvavio.nbrownapp.screens.home.beinspired.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DimenRes
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

/**
 * The picture of one Be Inspired look (binding/ItemBeInspiredLookBinding.lookPicture, bound by
 * inspiration/BeInspiredAdapter): the look's image with rounded corners and one hotspot circle per
 * product that has a tile, placed at the product's x/y fractions of the picture (as
 * beinspired2/LookPictureLoadListener places its circles). Tapping a circle while hotspots may open
 * tells [beInspiredImageInteractionListener] which product was tapped.
 */
class BeInspiredLookPictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /** The hotspot circles over the picture; clicklisteners/ViewClickDispatcher kind 4 hides them. */
    val hotspots = mutableListOf<View>()
    private val hotspotProducts = mutableListOf<ContentDataModel.BeInspired.Look.Product>()

    var beInspiredImageInteractionListener: BeInspiredImageInteractionListener? = null

    private var canOpenHotspot = false
    private var onHotspotOpened: ((Boolean) -> Unit)? = null

    private val hotspotDiameter = resources.getDimensionPixelSize(DimenRes.hotspot_diameter)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCanOpenHotspot(canOpen: Boolean) {
        canOpenHotspot = canOpen
    }

    /** Shows the progress spinner in place of the picture until bindBannerImage loads it. */
    fun showLoading() {
        imageView.setImageDrawable(SpinnerFactory.createDefault(context))
    }

    /**
     * Loads [imageUrl] with corners of [cornerRadius] px and puts one circle per product with a
     * tile; [onHotspotOpened] runs after a tapped circle was handled.
     */
    fun bindBannerImage(
        cornerRadius: Int,
        imageUrl: String?,
        products: List<ContentDataModel.BeInspired.Look.Product>,
        title: String,
        lookPosition: Int?,
        onHotspotOpened: (Boolean) -> Unit,
    ) {
        this.onHotspotOpened = onHotspotOpened
        Glide.with(context)
            .load(imageUrl)
            .transform(CenterCrop(), RoundedCorners(cornerRadius.coerceAtLeast(1)))
            .placeholder(SpinnerFactory.createDefault(context))
            .into(imageView)
        imageView.contentDescription = title

        hotspots.forEach { removeView(it) }
        hotspots.clear()
        hotspotProducts.clear()
        // Products without a tile model get no circle, as in LookPictureLoadListener.
        products.filter { it.productTileModel != null }.forEach { product ->
            val circle = View(context).apply {
                setBackgroundResource(DrawableIds.circle_white)
                setOnClickListener { onHotspotClick(product) }
            }
            addView(circle, LayoutParams(hotspotDiameter, hotspotDiameter))
            hotspots.add(circle)
            hotspotProducts.add(product)
        }
        placeHotspots()
        // Placed circles may open their products; a handled tap hands back to onHotspotOpened.
        setCanOpenHotspot(hotspots.isNotEmpty())
    }

    private fun onHotspotClick(product: ContentDataModel.BeInspired.Look.Product) {
        if (!canOpenHotspot) return
        beInspiredImageInteractionListener?.onHotspotProductClick(product)
        onHotspotOpened?.invoke(true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placeHotspots()
    }

    /** Centres each circle on its product's point: x and y are fractions of width and height. */
    private fun placeHotspots() {
        hotspots.forEachIndexed { index, circle ->
            val product = hotspotProducts[index]
            circle.translationX = (width * (product.x ?: 0.0) - hotspotDiameter / 2).toFloat()
            circle.translationY = (height * (product.y ?: 0.0) - hotspotDiameter / 2).toFloat()
        }
    }
}

/** Told which product's hotspot was tapped on a look picture (holders.BeInspiredImageListener). */
fun interface BeInspiredImageInteractionListener {
    fun onHotspotProductClick(product: ContentDataModel.BeInspired.Look.Product)
}

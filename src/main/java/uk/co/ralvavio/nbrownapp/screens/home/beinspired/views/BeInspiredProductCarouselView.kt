/*
 * A horizontal product carousel built on ConstraintLayout: it inflates its own layout, reads
 * title, subtitle, tab text and a page-variant flag from XML attributes, and shows products
 * through an InspirationProductAdapter. Construction wires a horizontal LinearLayoutManager, a
 * center snap helper, a touch listener, a scroll listener and two click listeners, each given this
 * view. Callers must assign onProductClicked and onWishlistClicked before calling bindProducts,
 * which passes both to the adapter. The page-variant flag hides the header and the get-more
 * button, and it is the only case in which supplied background and tab-title colours are parsed.
 */
package uk.co.ralvavio.nbrownapp.screens.home.beinspired.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.carousel.CarouselClickListener
import com.raltevo.android.vhbuildertools.beinspired2.ProductCarouselScrollListener
import uk.co.ralvavio.nbrownapp.screens.carousel.RecyclerTouchListener
import com.raltevo.android.vhbuildertools.deeplink.CenterSnapHelper
import com.raltevo.android.vhbuildertools.inspiration.InspirationProductAdapter
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.carousel.ProductCarousel
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StyleableIds

class BeInspiredProductCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ProductCarousel {

    private lateinit var clCarouselHeader: ConstraintLayout
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvSubtitle: AppCompatTextView
    lateinit var tvTabTitle: AppCompatTextView
    private lateinit var ivThumbnail: ImageView
    lateinit var recycler: RecyclerView
    private lateinit var tvGetMoreBtn: AppCompatTextView
    /**
     * Set by the caller; bindProducts reads it, so reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onProductClicked: (productItem: ProductItem, position: Int) -> Unit
    override lateinit var onWishlistClicked: (productItem: ProductItem, position: Int, viewHolder: ProductViewHolder) -> Boolean
    var onThumbnailClickListener: (() -> Unit)? = null
    var onGetMoreListener: (() -> Unit)? = null
    var onScrollListener: ((position: Int, oldPosition: Int) -> Unit)? = null
    var position: Int? = null
    /**
     * Only read when bindProducts builds the adapter, so a change takes effect at the next
     * bindProducts call.
     */
    var showHearts: Boolean = true
    var beInspiredPageVariant: Boolean = false

    init {
        val snapHelper = CenterSnapHelper()
        // Inflation must come first, because the findViewById calls below search the children it
        // adds.
        inflate(context, LayoutIds.view_be_inspired_carousel, this)
        clCarouselHeader = findViewById(ResourceIds.beInspiredCarouselHeader)
        tvTitle = findViewById(ResourceIds.tv_title)
        tvSubtitle = findViewById(ResourceIds.tv_subtitle)
        tvTabTitle = findViewById(ResourceIds.vertical_tab_text)
        ivThumbnail = findViewById(ResourceIds.iv_thumbnail)
        recycler = findViewById(ResourceIds.recycler_products)
        tvGetMoreBtn = findViewById(ResourceIds.btn_get_more_inspiration)

        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(recycler)
        recycler.addOnItemTouchListener(RecyclerTouchListener())
        recycler.addOnScrollListener(ProductCarouselScrollListener(this))
        // Both click listeners use the same class and differ only by the integer argument: 0 for
        // the thumbnail, 1 for the get-more button.
        ivThumbnail.setOnClickListener(CarouselClickListener(this, 0))
        tvGetMoreBtn.setOnClickListener(CarouselClickListener(this, 1))

        // An attribute missing from the XML gives a null string, and the matching setter below
        // then hides its text view.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.Carousel)
        val titleText = array.getString(StyleableIds.Carousel_carouselTitle)
        val subtitleText = array.getString(StyleableIds.Carousel_carouselSubtitle)
        val tabTitleText = array.getString(StyleableIds.Carousel_tabText)
        beInspiredPageVariant = array.getBoolean(StyleableIds.Carousel_isBeInspiredPageVariant, false)

        setTitle(titleText)
        setSubtitle(subtitleText)
        setTabTitle(tabTitleText)

        // Runs after the attributes are read, so the flag from XML decides whether the header
        // block and the get-more button show.
        if (beInspiredPageVariant) {
            clCarouselHeader.visibility = View.GONE
            tvGetMoreBtn.visibility = View.GONE
        }
    }

    /**
     * Overloads View.setBackgroundColor with a String parameter; the call at the end passes an
     * Int, so it reaches the framework method and does not recurse.
     */
    private fun setBackgroundColor(backgroundColourProvided: String?){
        var backgroundColour = ContextCompat.getColor(context, ColorIds.nb_black)
        // Outside the page variant the colour stays nb_black whatever is passed. A value
        // Color.parseColor rejects, e.g. "#12345", is caught and also leaves nb_black, while
        // "#FF0000" gives red.
        if (beInspiredPageVariant && !backgroundColourProvided.isNullOrEmpty()) {
            try {
                backgroundColour = Color.parseColor(backgroundColourProvided)
            } catch (e: Exception) {
                // setting default
            }
        }
        setBackgroundColor(backgroundColour)
    }

    /**
     * Same pattern as the background colour, with nb_white as the fallback for the tab title text.
     */
    private fun setTabTitleColour(tabTitleTextColour: String?) {
        var tabTitleNewTextColour = ContextCompat.getColor(context, ColorIds.nb_white)
        if (beInspiredPageVariant && !tabTitleTextColour.isNullOrEmpty()) {
            try {
                tabTitleNewTextColour = Color.parseColor(tabTitleTextColour)
            } catch (e: Exception) {
                // setting default
            }
        }
        tvTabTitle.setTextColor(tabTitleNewTextColour)
    }
    /**
     * Each call replaces the adapter with a new one, so earlier products and scroll state are
     * dropped.
     */
    override fun bindProducts(products: List<ProductItem>, topMargin: Int?, backgroundColour: String?, tabTitleTextColour: String?) {
        recycler.adapter = InspirationProductAdapter(products, onProductClicked, onWishlistClicked, showHearts)
        setBackgroundColor(backgroundColour)
        setTabTitleColour(tabTitleTextColour)
        // A null topMargin leaves the margins unchanged. With 24, only the top margin becomes 24
        // pixels and the left, right and bottom margins keep their values.
        topMargin?.run {
            val layoutParams = recycler.layoutParams as MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            // The params are assigned back so the new margin is applied on the next layout pass.
            recycler.layoutParams = layoutParams
        }
    }

    /**
     * The JvmName avoids a JVM signature clash with the generated setter of the
     * onThumbnailClickListener property. The listener's return value is discarded so it fits the
     * () -> Unit type.
     */
    @JvmName("assignThumbnailClickListener")
    fun setOnThumbnailClickListener(listener: () -> Any?) {
        onThumbnailClickListener = { listener() }
    }

    /**
     * Same approach as the thumbnail setter, for the get-more listener.
     */
    @JvmName("assignGetMoreListener")
    fun setOnGetMoreListener(listener: () -> Any?) {
        onGetMoreListener = { listener() }
    }

    fun getTitle(): String? {
        return tvTitle.text?.toString()
    }

    fun setTitle(value: String?) {
        tvTitle.text = value
        // Null or blank text hides the view. For example, "  " is still set as the text but the
        // view is GONE.
        tvTitle.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun getSubtitle(): String? {
        return tvSubtitle.text?.toString()
    }

    fun setSubtitle(value: String?) {
        tvSubtitle.text = value
        tvSubtitle.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun getTabTitle(): String? {
        return tvTabTitle.text?.toString()
    }

    fun setTabTitle(value: String?) {
        tvTabTitle.text = value
        tvTabTitle.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setCarouselThumbnail(imageUrl: String?) {
        if (context == null) return
        // A null or empty URL hides the thumbnail. Otherwise Glide center-crops the image, shows a
        // spinner while loading, cross-fades it in, and shows the not-found drawable on failure.
        if (!imageUrl.isNullOrEmpty()) {
            ivThumbnail.visibility = View.VISIBLE
            Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(DrawableIds.ic_error_image_not_found)
                .placeholder(SpinnerFactory.createDefault(context))
                .into(ivThumbnail)
        } else {
            ivThumbnail.visibility = View.GONE
        }
    }
}

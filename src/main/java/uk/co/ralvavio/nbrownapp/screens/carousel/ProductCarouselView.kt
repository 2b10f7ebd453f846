package uk.co.ralvavio.nbrownapp.screens.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.inspiration.InspirationProductAdapter
import com.raltevo.android.vhbuildertools.binding.ProductCarouselBinding2
import com.raltevo.android.vhbuildertools.carousel.ProductCarousel
import com.raltevo.android.vhbuildertools.deeplink.CenterSnapHelper
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.resources3.StyleableIds

class ProductCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : ConstraintLayout(context, attrs, defStyleAttr), ProductCarousel {

    companion object {
        private const val DEFAULT_INT = 0
    }

    var position: Int? = null
    var binding: ProductCarouselBinding2
    var showHearts: Boolean = false
    /**
     * Must be assigned before bindProducts() is called, since bindProducts() reads it and an unset lateinit throws.
     */
    override lateinit var onProductClicked: (ProductItem, Int) -> Unit
    override lateinit var onWishlistClicked: (ProductItem, Int, ProductViewHolder) -> Boolean
    var onActionClickListener: (() -> Unit)? = null

    init {
        binding = ProductCarouselBinding2.inflate(LayoutInflater.from(context), this)

        CenterSnapHelper().run {
            // This always overrides the default of false, so hearts are shown unless the caller
            // sets showHearts to false before calling bindProducts().
            showHearts = true
            binding.productsRecycler.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.attachToRecyclerView(binding.productsRecycler)
        }

        binding.productsRecycler.addOnItemTouchListener(RecyclerTouchListener())

        // This click handler is replaced once showCarouselAction shows the action. After that,
        // onActionClickListener is no longer invoked.
        binding.actionButton.setOnClickListener {
            onActionClickListener?.invoke()
        }

        with(context.obtainStyledAttributes(attrs, StyleableIds.Carousel)) {
            binding.title.text = getString(StyleableIds.Carousel_carouselTitle)
            binding.subtitle.text = getString(StyleableIds.Carousel_carouselSubtitle)
        }
    }


    override fun bindProducts(
        products: List<ProductItem>,
        topMargin: Int?,
        backgroundColour: String?,
        tabTitleTextColour: String?
    ) {
        binding.productsRecycler.adapter =
            InspirationProductAdapter(
                products,
                onProductClicked,
                this.onWishlistClicked,
                showHearts
            )
    }

    /** Follows the scrolling of the products list. */
    fun addOnScrollListener(listener: androidx.recyclerview.widget.RecyclerView.OnScrollListener) =
        binding.productsRecycler.addOnScrollListener(listener)

    /** Shows the see-all action for this number of products (the same as showCarouselAction). */
    fun setItems(productCount: Int, action: com.raltevo.android.vhbuildertools.carousel.CarouselAction) =
        showCarouselAction(productCount, action)

    fun showCarouselAction(
        productCount: Int,
        carouselAction: com.raltevo.android.vhbuildertools.carousel.CarouselAction
    ) {
        // The action is shown when the flag is set or when there are more than 6 products. For
        // example, 7 products show it, and 6 hide it unless carouselAction.alwaysShow is true.
        if (carouselAction.alwaysShow || productCount > 6) {
            binding.actionText.text = carouselAction.text
            binding.actionIcon.setImageResource(carouselAction.icon)
            binding.actionButton.visibility = View.VISIBLE

            binding.actionButton.setOnClickListener {
                carouselAction.onClick()
            }
        } else {
            binding.actionButton.visibility = View.GONE
        }
    }
}

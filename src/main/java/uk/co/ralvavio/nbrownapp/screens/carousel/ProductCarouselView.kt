package uk.co.ralvavio.nbrownapp.screens.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.inspiration.o
import com.raltevo.android.vhbuildertools.binding.oc
import com.raltevo.android.vhbuildertools.j90.f
import com.raltevo.android.vhbuildertools.j90.g
import com.raltevo.android.vhbuildertools.deeplink.CenterSnapHelper
import com.raltevo.android.vhbuildertools.resources3.b1

class ProductCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : ConstraintLayout(context, attrs, defStyleAttr), f {

    companion object {
        private const val DEFAULT_INT = 0
    }

    var position: Int? = null
    var binding: oc
    var showHearts: Boolean = false
    /**
     * Must be assigned before a() is called, since a() reads it and an unset lateinit throws.
     */
    override lateinit var onProductClicked: (com.raltevo.android.vhbuildertools.bd0.g, Int) -> Unit
    override lateinit var onWishlistClicked: (com.raltevo.android.vhbuildertools.bd0.g, Int, com.raltevo.android.vhbuildertools.bd0.f) -> Boolean
    var onActionClickListener: (() -> Unit)? = null

    init {
        binding = oc.a(LayoutInflater.from(context), this)

        CenterSnapHelper().run {
            // This always overrides the default of false, so hearts are shown unless the caller
            // sets showHearts to false before calling a().
            showHearts = true
            binding.L.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.attachToRecyclerView(binding.L)
        }

        binding.L.addOnItemTouchListener(g())

        // This click handler is replaced once showCarouselAction shows the action. After that,
        // onActionClickListener is no longer invoked.
        binding.J.setOnClickListener {
            onActionClickListener?.invoke()
        }

        with(context.obtainStyledAttributes(attrs, b1.Carousel)) {
            binding.O.text = getString(b1.Carousel_carouselTitle)
            binding.N.text = getString(b1.Carousel_carouselSubtitle)
        }
    }


    override fun a(
        products: List<com.raltevo.android.vhbuildertools.bd0.g>,
        position: Int?,
        trackingString: String?,
        pageType: String?
    ) {
        val productAdapter =
            o(
                products,
                onProductClicked,
                this.onWishlistClicked,
                showHearts
            )
        binding.L.adapter = productAdapter
    }

    fun showCarouselAction(
        productCount: Int,
        carousalAction: com.raltevo.android.vhbuildertools.carousel.CarouselAction
    ) {
        // The action is shown when the flag is set or when there are more than 6 products. For
        // example, 7 products show it, and 6 hide it unless carousalAction.alwaysShow is true.
        if (carousalAction.alwaysShow || productCount > 6) {
            binding.M.text = carousalAction.text
            binding.K.setImageResource(carousalAction.icon)
            binding.J.visibility = View.VISIBLE

            binding.J.setOnClickListener {
                carousalAction.onClick()
            }
        } else {
            binding.J.visibility = View.GONE
        }
    }
}

/*
 * Builds a vertical layout holding a title, a subtitle and a horizontal image list that snaps the
 * centred image into place. Title and subtitle are read from the Carousel styleable attributes at
 * construction and can be changed later through the properties. Each setter hides its text view
 * when the text is blank. setItems replaces the adapter on every call.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.carousel.CarouselItem
import com.raltevo.android.vhbuildertools.deeplink.CenterSnapHelper
import com.raltevo.android.vhbuildertools.resources3.StyleableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

class ImageCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        private const val DEFAULT_INT = 0
    }

    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvSubtitle: AppCompatTextView

    var title: String?
        get() = tvTitle.text?.toString()
        set(value) {
            tvTitle.text = value
            // isNullOrBlank hides the view for null, for "" and for whitespace such as "  ", and
            // isVisible = false sets it to GONE.
            tvTitle.isVisible = !value.isNullOrBlank()
        }

    var subtitle: String?
        get() = tvSubtitle.text?.toString()
        set(value) {
            tvSubtitle.text = value
            tvSubtitle.isVisible = !value.isNullOrBlank()
        }

    var onItemClickListener: ((CarouselItem) -> Unit)? = null
    private lateinit var recycler: RecyclerView

    init {

        this.orientation = VERTICAL
        inflate(context, LayoutIds.view_image_carousel, this)


        // These lookups must come before the title and subtitle assignments below, because those
        // setters write to the lateinit views.
        tvTitle = findViewById(ResourceIds.tv_title)
        tvSubtitle = findViewById(ResourceIds.tv_subtitle)
        recycler = findViewById(ResourceIds.recycler_images)

        recycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            CenterSnapHelper().attachToRecyclerView(this)
            addOnItemTouchListener(RecyclerTouchListener())
        }

        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.Carousel)

        title = typedArray.getString(StyleableIds.Carousel_carouselTitle)
        subtitle = typedArray.getString(StyleableIds.Carousel_carouselSubtitle)
    }


    fun setItems(items: ArrayList<CarouselItem>) {
        // The listener is checked once, when the adapter is built. If it is null here, setting it
        // later attaches no clicks until setItems runs again, while a listener that is replaced
        // later is still used, since the lambda reads it on each click.
        recycler.adapter = if (onItemClickListener != null) {
            ImageCarouselAdapter(items) { item -> onItemClickListener?.invoke(item) }
        } else {
            ImageCarouselAdapter(items)
        }
    }
}

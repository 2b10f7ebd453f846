/*
 * Full-screen gallery widget that pages through images with a PhotoViewPager, shows the first
 * image in a placeholder view through Glide, and offers next, previous and close buttons.
 * setImageUrls starts the load and moves the pager to the start position. After that, each page
 * selection notifies onPageChangedListener and calls updateNavigation, which shows or hides the
 * arrows based on the pager adapter's count. The close button only forwards to
 * onPageCloseListener, so the host decides what closing does.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifOptions
import com.raltevo.android.vhbuildertools.galleryload.GalleryLoadCallback
import com.raltevo.android.vhbuildertools.imageloading.PlaceholderLoadListener
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StyleableIds

class ImageGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val pager: PhotoViewPager
    val placeholderView: ImageView
    val nextButton: ImageButton
    val previousButton: ImageButton

    val zoomEnabled: Boolean
    var currentPage = 0
    /**
     * Passed to Glide's skipMemoryCache, so it must be set before setImageUrls to affect the
     * placeholder load.
     */
    var skipCache = false

    /**
     * A function which will be triggered every time that a page is shown. It
     * will provide the page index.
     */
    var onPageChangedListener: ((position: Int) -> Unit)? = null

    /**
     * A function which will be executed when the gallery is closed.
     */
    var onPageCloseListener: (() -> Unit)? = null

    /**
     * A function which will be executed when an image is clicked
     */
    var onItemClickListener: ((position: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_image_gallery, this, true)
        pager = findViewById(ResourceIds.pager_image_gallery)
        placeholderView = findViewById(ResourceIds.imgv_gallery_placeholder)
        findViewById<ConstraintLayout>(ResourceIds.new_page_indicator_layout)

        nextButton = findViewById<ImageButton>(ResourceIds.ib_next_button)
        val closeButton = findViewById<ImageButton>(ResourceIds.ib_close_button)
        previousButton = findViewById<ImageButton>(ResourceIds.ib_previous_button)

        val typedAttributes = context.obtainStyledAttributes(attrs, StyleableIds.ImageGalleryView)
        // Read once from the view's XML attributes and false when the attribute is absent; the
        // typed array is recycled right after.
        zoomEnabled = typedAttributes.getBoolean(StyleableIds.ImageGalleryView_zoomEnabled, false)
        typedAttributes.recycle()

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            }

            // Fires only when the selected page changes, so the listener and the arrow state
            // follow swipes and button presses alike.
            override fun onPageSelected(position: Int) {
                onPageChangedListener?.invoke(position)

                updateNavigation(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The next button moves without animation, while previous uses the pager's default scroll.
        nextButton.setOnClickListener { executeClickOnImage() }
        closeButton.setOnClickListener { executeClosePage() }
        previousButton.setOnClickListener { previousPage() }
    }

    /**
     * An empty list loads nothing into the placeholder view. The first image is loaded
     * into the placeholder view whatever the start position is.
     */
    fun setImageUrls(images: List<String>, position: Int) {
        // Show the first image in the placeholder view.
        val firstImage = images.firstOrNull()
        val loadCallback = GalleryLoadCallback(null, images, this, 12)
        // Glide is tied to the application context rather than the activity, and GIF animation is
        // turned off for the placeholder image.
        Glide.with(context.applicationContext)
            .load(firstImage)
            .error(DrawableIds.ic_error_image_not_found)
            .set(GifOptions.DISABLE_ANIMATION, true)
            .skipMemoryCache(skipCache)
            .listener(PlaceholderLoadListener(loadCallback))
            .into(placeholderView)

        currentPage = position
        pager.setCurrentItem(position, false)
        // The pager may not report a selection when it is already on the requested page, as at 0
        // on first use, so the arrows are set here; other positions get them from onPageSelected.
        if (position == 0) {
            updateNavigation(position)
        }
    }

    private fun setNextButtonState(isVisible: Boolean) {
        nextButton.apply {
            isEnabled = isVisible
            // GONE also removes the button from layout, and disabling it blocks clicks while it is
            // hidden.
            visibility = if (isVisible) VISIBLE else GONE
        }
    }

    private fun executeClosePage() {
        onPageCloseListener?.invoke()
    }

    private fun executeClickOnImage() {
        // With no adapter the count is 0, so nothing moves; with 3 pages and current item 2, 3 < 3
        // fails and the last page stays.
        if (pager.currentItem + 1 < pager.adapter?.count ?: 0) {
            pager.setCurrentItem(pager.currentItem + 1, false)
        }
    }

    private fun setPreviousButtonState(isVisible: Boolean) {
        previousButton.apply {
            isEnabled = isVisible
            visibility = if (isVisible) VISIBLE else GONE
        }
    }

    fun updateNavigation(position: Int) {
        // Example with 3 pages: position 0 shows only next, 2 shows only previous and 1 shows
        // both; with 1 or 0 pages, position 0 hides both.
        val count = pager.adapter?.count ?: 0
        if (position == 0) {
            if (count > 1) {
                setNextButtonState(true)
                setPreviousButtonState(false)
            } else {
                setNextButtonState(false)
                setPreviousButtonState(false)
            }
        } else if (position == count - 1) {
            setNextButtonState(false)
            setPreviousButtonState(true)
        } else {
            setNextButtonState(true)
            setPreviousButtonState(true)
        }
    }

    private fun previousPage() {
        // Stops at the first page; the property setter leaves the smooth-scroll choice to
        // ViewPager.
        if (pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        }
    }
}

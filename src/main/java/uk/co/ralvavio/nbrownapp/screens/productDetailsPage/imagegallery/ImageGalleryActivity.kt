/*
 * Shows a full-screen image gallery and reports back which image was last on screen. onCreate
 * turns the passed URLs into width-sized image URLs and hands them, with the start position, to
 * ImageGalleryView. It then sets an OK result. Each page change replaces that result with the new
 * index. The view's close action runs the same back path, which plays the closing transition.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltevo.android.vhbuildertools.deeplink.ContextHolder
import com.raltevo.android.vhbuildertools.image.ImageUrlBuilderFactory
import com.raltevo.android.vhbuildertools.resources3.AnimRes
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class ImageGalleryActivity : BaseActivity() {
    companion object {
        private const val EXTRA_IMAGE_URLS = "extra_image_urls"
        private const val EXTRA_POSITION = "extra_load_position"
        const val EXTRA_INDEX = "EXTRA_INDEX"
        const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"
    }

    private lateinit var galleryView: ImageGalleryView

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // The closing animation pair replaces the default exit transition once the activity
        // finishes.
        overridePendingTransition(AnimRes.anim_gallery_close_in, AnimRes.anim_gallery_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(AnimRes.anim_gallery_open_in, AnimRes.anim_gallery_open_out)
        setContentView(LayoutIds.activity_image_gallery)

        galleryView = findViewById(ResourceIds.image_gallery_view)

        // URLs are built for twice the display width, so on a 1080-pixel-wide screen each image is
        // requested at 2160 pixels.
        val imageQuality = 2
        val mImageUrlBuilder = ImageUrlBuilderFactory.create()
        val displayWidth = ContextHolder(this).context.resources.displayMetrics.widthPixels
        val sourceUrls =
            intent.getStringArrayExtra(EXTRA_IMAGE_URLS) ?: emptyArray()
        val adapterItems = sourceUrls.map { imageUrl ->
            mImageUrlBuilder.buildUrlForWidth(displayWidth * imageQuality, imageUrl)
        }
        val loadPosition =
            intent.getIntExtra(EXTRA_POSITION, 0)

        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_INDEX, loadPosition)
        resultIntent.putExtra(EXTRA_REQUEST_CODE, 1)
        // Setting a result now means that leaving before any page change still returns the start
        // position, for example 0 when the position extra is absent.
        setResult(Activity.RESULT_OK, resultIntent)

        galleryView.setImageUrls(adapterItems, loadPosition)

        galleryView.onPageChangedListener = { position ->
            // Report the currently shown image back to the caller.
            val pageIntent = Intent()
            pageIntent.putExtra(EXTRA_INDEX, position)
            pageIntent.putExtra(EXTRA_REQUEST_CODE, 1)
            setResult(Activity.RESULT_OK, pageIntent)
        }

        galleryView.onPageCloseListener = {
            onBackPressed()
        }
    }
}

package com.raltevo.android.vhbuildertools.productdetail

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.review.ReviewPhotoItem
import com.raltevo.android.vhbuildertools.viewutils.horizontalSpace
import com.raltevo.android.vhbuildertools.viewutils.measureTextWidth
import kotlin.jvm.internal.Ref

/**
 * Opens the full-screen gallery from the product images: modes 0 and 1 from the single image, mode
 * 2 at the first image showing in the swipeable list.
 */
class GalleryClickListener(
    private val fragment: ProductDetailsFragment,
    private val images: List<String>,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = if (mode == 2) {
            val manager = fragment.binding.rvProductImages.layoutManager as? LinearLayoutManager
            (manager?.findFirstVisibleItemPosition() ?: 0).coerceAtLeast(0)
        } else {
            0
        }
        fragment.onGalleryImageClicked(position, images)
    }
}

/** Keeps the page's scroll view from taking the horizontal swipes of the image list. */
class GalleryTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}

/**
 * Sets the mediator to the pair (product, ZaldeNex value) when either source changes; mode 0 is
 * fed by the product source, mode 1 by the ZaldeNex one.
 */
class MediatorSourceObserver(
    private val mediator: MediatorLiveData<Any?>,
    private val other: LiveData<*>,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        mediator.value = if (mode == 0) Pair(value, other.value) else Pair(other.value, value)
        return Unit
    }
}

/** Records the height of the write-review tips list once it is laid out. */
class TipsLayoutListener(
    private val fragment: ProductDetailsFragment,
    private val tipsHeight: Ref.IntRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val list = fragment.writeReviewBottomSheetBinding.rvNeedSomeTips
        if (list.height > 0) {
            tipsHeight.element = list.height
            list.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}

/** The add-photo tile of the write-review sheet adds a photo to the review (PdpFunction0 code 0). */
class AddPhotoClickHandler(private val fragment: ProductDetailsFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        PdpFunction0(fragment, action).invoke()
    }
}

/** One-argument callbacks of the page, handled as ProductDetailLambda handles the same code. */
class PdpFunction1(private val fragment: ProductDetailsFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ProductDetailLambda(fragment, action).invoke(value)
    }
}

/** Orders review photos as the sheet shows them: the add-photo tile last, photos by key. */
class ReviewPhotoSortComparator : Comparator<ReviewPhotoItem> {
    override fun compare(a: ReviewPhotoItem, b: ReviewPhotoItem): Int {
        if (a.itemType != b.itemType) return b.itemType - a.itemType
        return a.key.compareTo(b.key)
    }
}

/** Hands the callback whether the user is signed in (true: write the review straight away). */
class LoginCheck {
    fun checkLogin(context: android.content.Context?, callback: (Any?) -> Unit) {
        callback(com.raltevo.android.vhbuildertools.login.SessionManager.instance.isLoggedIn())
    }
}

/** The selector layout's measuring helpers (viewutils' view extensions, called by name). */
object ViewUtils2 {
    fun horizontalSpace(view: View): Int = view.horizontalSpace

    fun measureTextWidth(textView: android.widget.TextView, text: String?): Float = textView.measureTextWidth(text)
}

/** The size sheet's list: the size options with their prices. */
typealias SizeAdapter = SizeColourSelectorAdapter

/** The product's images in the swipeable gallery list. */
internal typealias ProductPhotoAdapter = ImageUrlAdapter

/** The colour sheet's list: the colour options, without prices when showPricing is false. */
fun ColourVariantAdapter(
    options: List<Any?>,
    onSelected: (SizeColourSelectorOptionObject) -> Unit,
    formatter: com.raltevo.android.vhbuildertools.deeplink.PriceFormatter,
    showPricing: Boolean
) = SizeColourSelectorAdapter(options.filterIsInstance<SizeColourSelectorOptionObject>(), onSelected, formatter, showPricing)

/** A strip of review images (the reviews section and the reviews sheet). */
typealias ReviewImageGallery = PhotoAdapter

/** The reviews header of the page; the write-review entry shows in it. */
class WriteReviewBadge(val header: View)

/** The delivery promotion slot of the page (its view and the CMS banner). */
typealias DeliveryPromoManager = DeliveryPromoViewHolder

/**
 * The snackbar actions of a failed add to bag: mode 0 saves the variant to the wishlist instead,
 * mode 1 tries the add to bag again.
 */
class AddToBagAction(
    private val fragment: ProductDetailsFragment,
    private val productCode: String,
    private val sku9: String,
    private val product: com.raltevo.android.vhbuildertools.model3.ProductDetailsObject,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            com.raltevo.android.vhbuildertools.wishlist.WishListManager.getInstance().addToWishList(
                product.productNumber, productCode, sku9, null, false
            ) { ProductDetailLambda(fragment, 10).invoke(it) }
        } else {
            fragment.addToBag()
        }
    }
}

package com.raltevo.android.vhbuildertools.reviewform

import android.view.View
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import kotlin.jvm.internal.Ref

/**
 * The write-review sheet's submit button: the review is sent once (reviewSubmitted guards a second
 * tap) and the sheet closes. tipsHeight is the laid-out height of the tips list; mode 2 is the
 * product page's form.
 */
class ReviewFormClickListener(
    private val reviewSubmitted: Ref.BooleanRef,
    private val fragment: ProductDetailsFragment,
    private val tipsHeight: Ref.IntRef,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (reviewSubmitted.element) return
        reviewSubmitted.element = true
        fragment.dismissWriteReview()
    }
}

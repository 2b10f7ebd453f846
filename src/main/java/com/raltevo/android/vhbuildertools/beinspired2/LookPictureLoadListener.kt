/*
 * Builds the tappable hotspots over a look picture once its image has loaded. For each product
 * that has a tile model, it adds a hidden price bubble and a circle, placed by using the product's
 * x and y as fractions of the picture's width and height. Tapping the circle goes to
 * HotspotCircleClickListener with the bubble made just before it, and tapping the bubble goes to
 * HotspotClickListener. Both views are kept in the picture view's hotspotViews and hotspotCircles
 * lists so the next load can remove them. A failed load is only logged.
 */
package com.raltevo.android.vhbuildertools.beinspired2

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.clicklisteners.ViewClickDispatcher
import com.raltevo.android.vhbuildertools.imagerequest.ImageRequestListener
import com.raltevo.android.vhbuildertools.imagesource.DataSource
import com.raltevo.android.vhbuildertools.target.GlideTarget
import com.raltevo.android.vhbuildertools.logging.AppLogger
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredHotspotCircleView
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredHotspotView
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredLookPictureView

internal class LookPictureLoadListener(
    private val lookPictureView: BeInspiredLookPictureView,
    private val lookProducts: List<ContentDataModel.BeInspired.Look.Product2>,
    private val title: String,
    private val lookNumber: Int?,
    private val hotspotOpenCallback: (title: String?, lookNumber: Int?, sku: String) -> Unit
) : ImageRequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, target: GlideTarget<Drawable>
    ) {
        AppLogger.logger.logException(e)
    }

    override fun onResourceReady(resource: Drawable, model: Any, dataSource: DataSource) {
        lookPictureView.apply {
            val context = context

            val title = title
            val hotspotOpenCallback = hotspotOpenCallback

            // Remove any existing hotspots
            hotspotViews.forEach { removeView(it) }
            // Clearing both lists after removing their views stops a repeated onResourceReady from
            // stacking a second set of hotspots.
            hotspotViews.clear()
            hotspotCircles.forEach { removeView(it) }
            hotspotCircles.clear()

            // Setup the new hotspots
            for (product in lookProducts) {
                // Products without a tile model get neither a bubble nor a circle. A missing x or
                // y falls back to 0.0, which is the left or top edge.
                val productTileModel = product.productTileModel ?: continue
                val xpoint = ((product.x ?: 0.0)).toDouble()
                val ypoint = ((product.y ?: 0.0)).toDouble()

                // Setup the hotspot views, amount of hotspots corresponds to amount of products
                BeInspiredHotspotView(context).also { newHotspot ->
                    val parentWidthDouble = lookPictureView.width.toDouble()

                    // Centres the bubble on the point: a width of 1000, an x of 0.5 and a bubble
                    // width of 300 give 500 - 150 = 350.
                    var xTranslate = (parentWidthDouble * xpoint) - (bubbleWidth / 2)

                    val margin = hotspotScale.toDouble()
                    val bubbleRightSide = xTranslate + bubbleWidth

                    // overflow right
                    var triangleOffset = 0.0f
                    // This branch fires when the bubble's right edge comes within margin of the
                    // parent's right edge. With width 1000, x 0.9, bubble 300 and margin 20, the
                    // right side is 1050 and 50 > -20, so the bubble moves to 1000 - 300 - 20 =
                    // 680.
                    if (bubbleRightSide - parentWidthDouble > -margin) {
                        xTranslate = 0 + lookPictureView.width - bubbleWidth - margin

                        triangleOffset = (lookPictureView.width / 2) - (bubbleTriangleWidth / 2)

                        val currentTriangleOffset =
                            (bubbleRightSide - parentWidthDouble - margin).toFloat()
                        // Keeps the smaller of the two offsets. In the example above, with a
                        // triangle width of 20, the cap is 500 - 10 = 490 and the current offset
                        // is 1050 - 1000 - 20 = 30, so the triangle shifts by 30.
                        if (!(currentTriangleOffset > triangleOffset)) {
                            triangleOffset = currentTriangleOffset
                        }
                    }
                    // overflow left
                    else if (xTranslate < margin) {
                        // With x 0.05 the bubble would start at 50 - 150 = -100. It is pinned at
                        // margin instead, and the triangle and image shift by -100, but never
                        // further left than -bubbleWidth / 2 + bubbleTriangleWidth / 2.
                        triangleOffset = xTranslate.toFloat()
                        xTranslate = margin

                        val minTriangleTranslation =
                            (-bubbleWidth / 2) + (bubbleTriangleWidth / 2)
                        if (triangleOffset < minTriangleTranslation) {
                            triangleOffset = minTriangleTranslation
                        }
                    }

                    // Set translation of hotspots
                    newHotspot.translationX = xTranslate.toFloat()

                    // Only a nonzero offset is applied, so the children of a bubble that fits keep
                    // their own translation.
                    if (triangleOffset != 0.0f) {
                        newHotspot.binding.bottomTriangle.translationX = triangleOffset
                        newHotspot.binding.appCompatImage.translationX = triangleOffset
                    }

                    val parentHeightDouble = lookPictureView.height.toDouble()
                    var yTranslate = parentHeightDouble * ypoint + bubbleTriangleHeight

                    val bubbleBottomSize = lookPictureView.bubbleHeight + yTranslate

                    // When the bubble's bottom plus margin would pass the parent's height, the
                    // bubble is placed above the point instead, higher by the bubble height and
                    // the hotspot diameter. In that case appCompatImage is shown in place of
                    // bottomTriangle.
                    if (bubbleBottomSize + margin > parentHeightDouble) {
                        yTranslate = 0 +
                                parentHeightDouble * ypoint -
                                lookPictureView.bubbleHeight -
                                lookPictureView.hotspotDiameter

                        newHotspot.binding.appCompatImage.visibility = View.VISIBLE
                        newHotspot.binding.bottomTriangle.visibility = View.GONE
                    }

                    newHotspot.translationY = yTranslate.toFloat()

                    val productName = productTileModel.name
                    val productPrice = productTileModel.displayPrice

                    newHotspot.binding.topTriangle.text = productName
                    newHotspot.binding.chevron.text = productPrice

                    // Click listener on the hotspot bubble
                    newHotspot.setOnClickListener(
                        HotspotClickListener(
                            listener,
                            productTileModel.sku,
                            productTileModel.price
                        )
                    )
                    hotspotViews.add(newHotspot)
                    // Bubbles start hidden. The circle's listener gets this bubble through
                    // hotspotViews.last(), so the bubble must be added to the list before the
                    // circle is built.
                    newHotspot.visibility = View.GONE
                    addView(newHotspot)
                }

                BeInspiredHotspotCircleView(context).also { circleView ->
                    val xTranslate = (lookPictureView.width * xpoint) - (hotspotDiameter / 2)
                    circleView.translationX = xTranslate.toFloat()

                    val yTranslate = (lookPictureView.height * ypoint) - (hotspotDiameter / 2)
                    circleView.translationY = yTranslate.toFloat()

                    // Add hotspot circle on top of imageview image
                    val sku = productTileModel.sku
                    circleView.setOnClickListener(
                        HotspotCircleClickListener(
                            hotspotViews.last(),
                            lookPictureView,
                            hotspotOpenCallback,
                            title,
                            lookNumber,
                            sku
                        )
                    )
                    addView(circleView)
                    hotspotCircles.add(circleView)
                }
            }

            setOnClickListener(ViewClickDispatcher(this, 4))
        }
    }
}

/*
 * Shows a TFWebView loaded with the URL, colour and size options from the launching intent, and
 * turns the web view's callbacks into an activity result. onCreate inflates the layout, passes any
 * stored customer id to ZaldeNexManager, registers this activity as the action listener, loads the
 * view and records screen and open events. When the web view calls addToBag, the colour and size
 * it sends are matched against the variants of the ProductDetailsObject extra, and
 * finishWithVariant puts the match or a failure flag into the result before the activity finishes.
 * close records closing events and finishes without setting a result.
 */
package uk.co.ralvavio.nbrownapp.screens.zaldenex

import android.content.Intent
import android.os.Bundle
import com.zaldenex.sdk.android.ui.TFWebView
import dagger.hilt.android.AndroidEntryPoint
import com.raltevo.android.vhbuildertools.binding.ActivityTruefitViewBinding
import java.util.Locale
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject.ProductVariant
import com.raltevo.android.vhbuildertools.analytics2.TrackerInstance
import com.raltevo.android.vhbuildertools.analytics2.CrashlyticsInterface
import truefitsupport.ZaldeNexManager
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.ZaldeNexEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.ZaldeNexEvent.ZaldeNexInteractionCategory
import uk.co.ralvavio.nbrownapp.helpers.CustomerHelper

@AndroidEntryPoint
class ZaldenexViewActivity : Hilt_ZaldenexViewActivity(), TFWebView.OnTFWebActionListener {

    /**
     * Intent extra keys that onCreate, addToBag and close read from the launching intent.
     */
    companion object {
        val extraUrlKey = "EXTRA_URL"
        val extraProductDetailsKey = "EXTRA_PRODUCT_DETAILS"
        val extraSizeOptionsKey = "EXTRA_SIZE_OPTIONS"
        val extraColourKey = "EXTRA_COLOUR"

        // Lower-cases and strips spaces and plus signs so ZaldeNex values can be matched against variants.
        private fun normalize(value: String?): String =
            value?.lowercase(Locale.getDefault())?.replace(" ", "")?.replace("+", "") ?: ""
    }

    private lateinit var binding: ActivityTruefitViewBinding

    /**
     * Set only at the end of onCreate, and read by close to tag the closed event.
     */
    private lateinit var productDetailsObject: ProductDetailsObject
    private lateinit var crashlyticsInterface: CrashlyticsInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTruefitViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // onResume runs after onCreate, so this is always set before onScreenResumed receives it.
        crashlyticsInterface = CrashlyticsInterface("ZALDENEX")

        // The customer id is passed on only when CustomerHelper returns one; otherwise
        // ZaldeNexManager is left unchanged.
        CustomerHelper.getCustomerId(this)?.let { customerId ->
            ZaldeNexManager.getInstance(this).setCustomerId(customerId)
        }

        val url = intent.getStringExtra(extraUrlKey)
        // A missing size array becomes empty, which joinToString turns into an empty string.
        val sizeOptions = intent.getStringArrayExtra(extraSizeOptionsKey) ?: emptyArray()

        // Any exception while wiring up or loading the web view is printed and swallowed, so
        // screen tracking and the open event below still run.
        try {
            binding.tfWebView.setActionListener(this)
            binding.tfWebView.setURL(url)
            val colour = if (intent.hasExtra(extraColourKey)) intent.getStringExtra(extraColourKey) else ""
            // Size options go to ZaldeNex as one colon-joined string, for example ["10", "12"]
            // becomes "10:12"; an absent colour extra is sent as an empty string.
            binding.tfWebView.load(colour, sizeOptions.joinToString(":"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        TrackerInstance.getInstance().trackScreen("ZaldeNex", "ZaldeNex")

        productDetailsObject = intent.getSerializableExtra(extraProductDetailsKey) as ProductDetailsObject
        analyticsService.track(
            ZaldeNexEvent(ZaldeNexInteractionCategory.ZALDENEX_IFRAME_OPEN, productId = productDetailsObject.productNumber),
        )
    }

    override fun onResume() {
        super.onResume()
        CrashlyticsInterface.onScreenResumed(crashlyticsInterface)
    }

    /**
     * Reads the product again from the intent rather than from the field, and every path ends in
     * finish(); when the extra is missing, only a log line is written and no result is set.
     */
    override fun addToBag(color: String, size: String, style: String) {
        if (intent.hasExtra(extraProductDetailsKey)) {
            val productDetailsObject =
                intent.getSerializableExtra(extraProductDetailsKey) as ProductDetailsObject

            // Takes the first variant whose normalized size and colour both match and that is not
            // marked out of stock; a null outOfStock counts as in stock. For example, size "18 +"
            // and "18+" both become "18".
            val variant = productDetailsObject.variants.find {
                normalize(it.size) == normalize(size) &&
                    normalize(it.colour) == normalize(color) &&
                    it.outOfStock != true
            }

            // With no match the result is still RESULT_OK, but with was_success false and a null
            // variant.
            if (variant != null) {
                CrashlyticsInterface.setCustomKey(crashlyticsInterface, "ADD-TO-BAG", variant.sku ?: "")
                TrackerInstance.getInstance().trackEvent(
                    "add_to_bag",
                    "zaldenex interactions",
                    variant.sku ?: "",
                )
                finishWithVariant(variant, wasSuccess = true)
            } else {
                finishWithVariant(null, wasSuccess = false)
            }
        } else {
            AppLogger.log("Unable to add to bag from zaldenex, intent lacking required product details")
        }
        finish()
    }

    override fun close() {
        analyticsService.track(
            ZaldeNexEvent(
                ZaldeNexInteractionCategory.ZALDENEX_IFRAME_CLOSED,
                productId = productDetailsObject.productNumber,
            ),
        )
        // Falls back to an empty product number when the extra is absent.
        val productNumber = if (intent.hasExtra(extraProductDetailsKey)) {
            (intent.getSerializableExtra(extraProductDetailsKey) as ProductDetailsObject).productNumber
        } else {
            ""
        }
        TrackerInstance.getInstance().trackEvent(
            "closed",
            "zaldenex interactions",
            productNumber,
        )
        finish()
    }

    /**
     * Only sets the result; the caller must call finish() itself. ADD_TO_BAG_CLICKED is true for
     * both success and failure, so was_success is what tells them apart.
     */
    private fun finishWithVariant(variant: ProductVariant?, wasSuccess: Boolean) {
        val intent = Intent()
        intent.putExtra("was_success", wasSuccess)
        intent.putExtra("ADD_TO_BAG_CLICKED", true)
        intent.putExtra("PRODUCT_VARIANT", variant)
        intent.putExtra("EXTRA_REQUEST_CODE", 2039)
        setResult(RESULT_OK, intent)
    }
}

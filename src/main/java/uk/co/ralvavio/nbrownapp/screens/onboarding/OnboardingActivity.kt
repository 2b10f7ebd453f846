/*
 * Shows onboarding pages from the onboarding.json asset in a view pager, with a tab strip that
 * serves only as an indicator. onCreate parses the pages, installs the pager adapter and the
 * indicator images, then attaches pageChangeListener and passes page 0 to analytics. The button
 * and the back press change page through goToPage, which removes and restores that same listener
 * around each move. finish reports the current page before closing.
 */
package uk.co.ralvavio.nbrownapp.screens.onboarding

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import config.JsonKeys
import config.KeyResolver
import databinding.OnboardingBinding
import onboarding.BaseOnboardingActivity
import onboarding.OnboardingAnalytics
import onboarding.OnboardingPagerAdapter
import onboarding.OnboardingRepository
import onboarding.PageChangeListener
import onboarding.PageListener
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.R
import ui.ActivityDelegate

class OnboardingActivity : BaseOnboardingActivity() {

    lateinit var binding: OnboardingBinding
    lateinit var analytics: OnboardingAnalytics
    lateinit var repository: OnboardingRepository
    val pageChangeListener = PageChangeListener()

    override fun finish() {
        // binding and analytics are lateinit. Calling finish before onCreate has set them throws.
        analytics.trackPage(binding.viewPager.currentItem)
        super.finish()
    }

    fun hasNextPage(): Boolean {
        // True while the current index is less than adapter.c() minus one. With no adapter that
        // value counts as 0, so the bound becomes -1 and the result is false.
        return binding.viewPager.currentItem < (binding.viewPager.adapter?.c() ?: 0) - 1
    }

    fun goToPage(page: Int) {
        // Detach the listener so the programmatic page change is not reported
        binding.viewPager.x(null)
        binding.viewPager.E0 = false
        binding.viewPager.w(page, 0, true, false)
        binding.viewPager.x(pageChangeListener)
    }

    override fun onBackPressed() {
        // Back moves one page toward the start. The default back behaviour runs only on the first
        // page.
        if (binding.viewPager.currentItem != 0) {
            goToPage(binding.viewPager.currentItem - 1)
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activityDelegate = ActivityDelegate(this)

        analytics = OnboardingAnalytics()
        repository = OnboardingRepository(this)

        binding.viewPager.b(PageListener(this))
        binding.button.setOnClickListener {
            // On the last page the button closes the screen through the overridden finish.
            if (hasNextPage()) {
                goToPage(binding.viewPager.currentItem + 1)
            } else {
                finish()
            }
        }

        // Any failure while reading or parsing the asset is printed and gives an empty list, so
        // the screen still opens.
        val onboardingList: List<OnboardingPageObject> = try {
            val jsonString = repository.context.assets
                .open("onboarding.json")
                .readBytes()
                .toString(Charsets.UTF_8)

            // The pages are an array in the top-level object, under the key that KeyResolver gives
            // for ONBOARDING_PAGES. The array is turned back into a string for Moshi to parse.
            val jsonArray = JSONObject(jsonString).getJSONArray(KeyResolver.resolve(JsonKeys.ONBOARDING_PAGES))

            val moshi = Moshi.Builder().build()
            val type = Types.newParameterizedType(List::class.java, OnboardingPageObject::class.java)
            val adapter = moshi.adapter<List<OnboardingPageObject>>(type)
            adapter.fromJson(jsonArray.toString()) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }

        binding.viewPager.adapter = OnboardingPagerAdapter(onboardingList)
        // Keeps up to three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3
        // Linking the tab layout to the pager sets tabCount, which the indicator loop below relies
        // on.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.U0.clear()

        // The cast throws if the first child is not a LinearLayout. Consuming every touch on its
        // children stops taps from changing pages.
        val viewGroup = binding.tabLayout.getChildAt(0) as LinearLayout
        for (i in 0 until viewGroup.childCount) {
            viewGroup.getChildAt(i).setOnTouchListener { _, _ -> true }
        }

        val size = resources.getDimensionPixelSize(R.dimen.gallery_indicator_item_size)

        for (i in 0 until binding.tabLayout.tabCount) {

            val view = ImageView(this)

            view.setImageResource(R.drawable.gallery_indicator_tab_selector)
            view.layoutParams = FrameLayout.LayoutParams(
                size,
                size
            )

            // A null tab at an index is skipped.
            val tab = binding.tabLayout.g(i)
            if (tab != null) {
                tab.e = view
                tab.c()
            }
        }

        // The listener is attached only once setup is complete, and the first page is reported by
        // hand.
        binding.viewPager.x(pageChangeListener)
        analytics.trackPage(0)
    }

    companion object
}

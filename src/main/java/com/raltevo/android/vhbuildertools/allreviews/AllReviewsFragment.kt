/*
 * Shows every review of one product, with star-rating filters, a sort sheet and a photo strip.
 * onViewCreated decodes the navigation arguments, preselects any tapped rating, builds the
 * adapters and, when an API token exists, loads reviews into the view model. Each emission of
 * viewModel.reviews is filtered and sorted, using selectedStarRatings and the checked flags on the
 * sort options, before it goes to the main list. Star taps, chip removals and sort taps change
 * that shared state and then call observeAdapterChanges, which re-emits the reviews so the list is
 * rebuilt. LiveData only delivers once the view lifecycle is started, after onViewCreated has
 * assigned the lateinit adapters that the observers read.
 */
package com.raltevo.android.vhbuildertools.allreviews

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.reviews.ReviewsAdapter2
import com.raltevo.android.vhbuildertools.reviews.SortOptionsAdapter
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.oauth.ReviewsApi
import com.raltevo.android.vhbuildertools.binding.BottomSheetFullSingleReviewBinding
import com.raltevo.android.vhbuildertools.binding.BottomSheetReviewSortBinding
import com.raltevo.android.vhbuildertools.binding.FragmentReadAllReviewsBinding
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.productdetail.PhotoAdapter
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.apierror.BazaarRepository
import com.raltevo.android.vhbuildertools.reviewsdata.ReviewsRepository
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewState
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewSummaryBinder
import com.raltevo.android.vhbuildertools.tracking.ReviewTracker
import com.raltevo.android.vhbuildertools.viewutils.screenWidth
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.floor
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews.AllReviewsNavArgs
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

@AndroidEntryPoint
class AllReviewsFragment : BaseHiltFragment() {

    companion object {
        /**
         * Start index for the image gallery, and the fallback scroll position when a gallery
         * result has no index.
         */
        const val INITIAL_INDEX = 0
    }

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Inflated in onCreateView; the two bottom-sheet bindings below are inflated with
     * attachToParent false and are not added to this root.
     */
    lateinit var binding: FragmentReadAllReviewsBinding
    lateinit var bottomSheetFullReviewBinding: BottomSheetFullSingleReviewBinding
    lateinit var bottomSheetReviewSortBinding: BottomSheetReviewSortBinding

    /**
     * Chip grid used when more than one rating is selected; tapping a chip removes that rating.
     */
    lateinit var starRatingSelectedAdapter: StarRatingSelectedAdapter

    /**
     * Fills the full-single-review sheet, while reviewDetailsHelper fills the main list.
     */
    lateinit var reviewsHelper: ReviewsAdapter2
    lateinit var reviewDetailsHelper: ReviewsAdapter2
    /**
     * The selected flags on its options are read by filteredAndSorted, the refresh observer and
     * updateSortSelection.
     */
    lateinit var bottomSheetReviewSortAdapter: SortOptionsAdapter

    val viewModel: ReviewsState by viewModels()

    val recyclerStateHelper = ReviewSummaryBinder()
    val reviewTracker = ReviewTracker()

    /**
     * Selected ratings (1 to 5) in the order they were chosen; empty means no rating filter.
     * toggleStarRating removes a rating that is already present instead of adding it again.
     */
    val selectedStarRatings = mutableListOf<Int>()

    /**
     * Stays null when the argument is missing or is not valid JSON.
     */
    var navArgs: AllReviewsNavArgs? = null

    lateinit var bazaarApiToken: String
    lateinit var productNumber: String

    lateinit var imageRecyclerHelper: PhotoAdapter

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. A
     * result counts only when its request code is 101; the default of 1001 means a result without
     * that extra is ignored.
     */
    val resultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        val resultData = result.data
        if (resultData?.getIntExtra("EXTRA_REQUEST_CODE", 1001) == 101) {
            // resultData cannot be null here, because the request-code check above passed.
            val index = resultData?.getIntExtra("EXTRA_INDEX", INITIAL_INDEX) ?: INITIAL_INDEX
            binding.layoutReviewImageRecycler.recyclerView.scrollToPosition(index)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentReadAllReviewsBinding.inflate(layoutInflater, container, false)

        bottomSheetFullReviewBinding = BottomSheetFullSingleReviewBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false
        )

        bottomSheetReviewSortBinding = BottomSheetReviewSortBinding.inflate(
            LayoutInflater.from(requireContext()), container, false
        )

        binding.viewModel = viewModel
        // Binding expressions observe LiveData only while this fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // peekContent reads the event without consuming it, so the spinner follows every emission.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it.peekContent() == true
        }

        // Sends the current rating filters and checked sort labels to the tracker each time
        // refresh emits.
        viewModel.refresh.observe(viewLifecycleOwner) {
            reviewTracker.setFilters(
                selectedStarRatings, bottomSheetReviewSortAdapter.options.filter { it.selected }.map { it.label })
        }

        // Runs for loaded data and for the re-emits from observeAdapterChanges. A null review list
        // is passed on as null.
        viewModel.reviews.observe(viewLifecycleOwner) {
            reviewDetailsHelper.submitList(filteredAndSorted(it))
        }

        // The argument is URL-encoded JSON. If decoding or parsing fails, navArgs is null,
        // productNumber becomes empty and no rating is preselected.
        navArgs = arguments?.getString(NavigationRoute.ALL_REVIEWS_READ.argumentName)?.let {
            try {
                Gson().fromJson(Uri.decode(it), AllReviewsNavArgs::class.java)
            } catch (e: Exception) {
                null
            }
        }

        bazaarApiToken = getString(R.string.bazaar_voice_api_token)
        productNumber = navArgs?.sku.orEmpty()

        // A rating tapped on the previous screen starts out selected.
        navArgs?.also {
            it.starRatingClicked?.also { rating ->
                selectedStarRatings.add(rating)
            }
        }

        // Each footer star toggles its own rating.
        binding.footer.starRatings.five.container.setOnClickListener {
            toggleStarRating(5)
        }

        binding.footer.starRatings.four.container.setOnClickListener {
            toggleStarRating(4)
        }

        binding.footer.starRatings.three.container.setOnClickListener {
            toggleStarRating(3)
        }

        binding.footer.starRatings.two.container.setOnClickListener {
            toggleStarRating(2)
        }

        binding.footer.starRatings.one.container.setOnClickListener {
            toggleStarRating(1)
        }

        // Taps on photos in the strip do nothing.
        imageRecyclerHelper = recyclerStateHelper.createPhotoAdapter(binding.layoutReviewImageRecycler) { index, photo -> }

        // The main list shows collapsed reviews. A tapped review photo opens the gallery, and its
        // result returns through resultLauncher.
        reviewDetailsHelper = recyclerStateHelper.setupReviewsAdapter(
            binding.rvReviewDetails,
            onFullReviewClicked = { review -> },
            onImageClicked = { index, photo ->
                // The gallery shows the tapped photo, the only one in its list.
                (activity as? BaseActivity)?.nbNavigator?.openImageGallery(
                    listOfNotNull(photo.content.normalUrl),
                    INITIAL_INDEX,
                    resultLauncher
                )
            },
            reviewUiState = ReviewState.STATE_COLLAPSED_REVIEW
        )

        // The sheet list shows one full review, and both of its callbacks do nothing.
        reviewsHelper = recyclerStateHelper.setupReviewsAdapter(
            bottomSheetFullReviewBinding.rvReviews,
            { _, _ -> },
            { review -> },
            ReviewState.STATE_FULL_SINGLE_REVIEW
        )

        // A tap flips only the tapped option, so several options can be checked at once.
        // filteredAndSorted uses whichever checked option comes first in the list.
        bottomSheetReviewSortAdapter = recyclerStateHelper.setupSortAdapter(
            bottomSheetReviewSortBinding.recyclerView,
            { sortOption ->
                sortOption.selected = !sortOption.selected

                val options = bottomSheetReviewSortAdapter.options.filter {
                    it.selected
                }.map { it.label }

                reviewTracker.setSorts(options)
                observeAdapterChanges()
            }
        )

        // Removing a chip runs the same refresh sequence as toggleStarRating.
        starRatingSelectedAdapter = StarRatingSelectedAdapter {
            selectedStarRatings.remove(it)
            updateStarRatingUi()
            observeAdapterChanges()
            updateSortSelection()
        }
        binding.toolbar.starRatingList.adapter = starRatingSelectedAdapter

        // As many rating chips per row as fit between the toolbar's margins
        val spanCount = context?.let {
            floor(
                (it.screenWidth -
                        (binding.toolbar.root.marginStart +
                                binding.toolbar.root.marginEnd))
                        / it.resources.getDimension(R.dimen.star_rating_selected_round_width)
            ).toInt()
        } ?: 2

        binding.toolbar.starRatingList.layoutManager = GridLayoutManager(
            context, spanCount
        )

        // The FAB scrolls recyclerData using the review header as the reference.
        binding.fab.setOnClickListener {
            reviewTracker.scrollWithMinimumHeader(
                binding.recyclerData,
                binding.reviewHeaderWithController.root
            )
        }

        val token = bazaarApiToken
        // Reviews are looked up by the first five characters of the product number
        val productNumberTruncated = productNumber.substring(
            0, if (productNumber.length > 5) 5 else productNumber.length
        )

        // With an empty token nothing is requested; null is posted, so the list receives null.
        if (token.isNotEmpty()) {
            viewModel.loading.postValue(Event(true))
            // The base URL comes from remote config.
            val bazaarRepository = BazaarRepository(
                ServiceFactory.instance.create(
                    ReviewsApi::class.java,
                    MainApplication.application.remoteConfigService.getString("bazaarvoice_base_url")
                ),
                token
            )
            ReviewsRepository(bazaarRepository).loadReviews(
                callback = ReviewsLoadCallback(viewModel),
                productId = productNumberTruncated
            )
        } else {
            viewModel.reviews.postValue(null)
        }

        analyticsService.trackScreen("AllReviewsFragment")
    }

    /**
     * Rebuilds the toolbar and footer first, then re-filters the list, then may reset the sort.
     */
    fun toggleStarRating(rating: Int) {
        if (selectedStarRatings.contains(rating)) {
            selectedStarRatings.remove(rating)
        } else {
            selectedStarRatings.add(rating)
        }
        updateStarRatingUi()
        observeAdapterChanges()
        updateSortSelection()
    }

    /**
     * The reviews with a selected star rating (every review while none is selected), in the order
     * of the first checked sort option, taken by its place in the sort list; newest first when
     * none is checked.
     */
    fun filteredAndSorted(reviews: List<Review2>?): List<Review2>? {
        // Returns null when reviews is null. For example, with selections [5, 3], only reviews
        // rated 5 or 3 are kept.
        val filtered = reviews?.filter { selectedStarRatings.isEmpty() || it.rating in selectedStarRatings }
        // indexOfFirst gives -1 when nothing is checked, which falls through to the else branch.
        // For example, if options 1 and 3 are checked, index 1 wins and the list is sorted by
        // helpful count.
        val order = when (bottomSheetReviewSortAdapter.options.indexOfFirst { it.selected }) {
            0 -> SortByDateDescending()
            1 -> SortByHelpfulCountDescending()
            2 -> SortByRatingDescending()
            3 -> SortByRatingAscending()
            4 -> SortByDateAscending()
            5 -> SortByHasPhotos()
            else -> SortByDateDescendingOrder()
        }
        // sortedWith is stable, so reviews that compare equal keep their loaded order.
        @Suppress("UNCHECKED_CAST")
        return filtered?.sortedWith(order as Comparator<Review2>)
    }

    fun observeAdapterChanges() {
        // Re-emit the current reviews
        viewModel.reviews.value = viewModel.reviews.value
        viewModel.refresh.value = Event(true)

        // Whenever the adapter reports a full data change, the main list scrolls back to the top.
        binding.rvReviewDetails.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.rvReviewDetails.scrollToPosition(0)
            }
        })
    }

    /**
     * With one rating selected, a text label and a clear button are shown and the chip grid is
     * hidden. With several, the chip grid is shown and the clear button is hidden. With none, the
     * whole group is hidden.
     */
    fun updateStarRatingUi() {
        when {
            selectedStarRatings.isNotEmpty() -> {
                binding.toolbar.selectedRatingGroup.isVisible = true

                if (selectedStarRatings.size == 1) {
                    binding.toolbar.singleRatingView.singleRatingText.text =
                        context?.getString(R.string.x_stars, selectedStarRatings[0].toString())
                            ?: ""

                    binding.toolbar.singleRatingView.clearRatingButton.isVisible = true
                    binding.toolbar.singleRatingView.clearRatingButton.setOnClickListener {
                        // Iterates over a copy, because each toggleStarRating call removes that
                        // rating from the list.
                        selectedStarRatings.toList().forEach {
                            toggleStarRating(it)
                        }
                    }
                    binding.toolbar.starRatingList.isVisible = false
                } else {
                    // Passes a copy, so later changes to selectedStarRatings leave the submitted
                    // list unchanged.
                    starRatingSelectedAdapter.submitList(selectedStarRatings.map { it })

                    binding.toolbar.singleRatingView.clearRatingButton.isVisible = false
                    binding.toolbar.starRatingList.isVisible = true
                }
            }

            else -> {
                binding.toolbar.selectedRatingGroup.isVisible = false
            }
        }

        // Each footer star gets the circle background only while its rating is selected.
        binding.footer.starRatings.five.background.background =
            if (selectedStarRatings.contains(5)) resources.getDrawable(
                R.drawable.star_rating_circle,
                null
            ) else null

        binding.footer.starRatings.four.background.background =
            if (selectedStarRatings.contains(4)) resources.getDrawable(
                R.drawable.star_rating_circle,
                null
            ) else null

        binding.footer.starRatings.three.background.background =
            if (selectedStarRatings.contains(3)) resources.getDrawable(
                R.drawable.star_rating_circle,
                null
            ) else null

        binding.footer.starRatings.two.background.background =
            if (selectedStarRatings.contains(2)) resources.getDrawable(
                R.drawable.star_rating_circle,
                null
            ) else null

        binding.footer.starRatings.one.background.background =
            if (selectedStarRatings.contains(1)) resources.getDrawable(
                R.drawable.star_rating_circle,
                null
            ) else null
    }

    /**
     * When exactly one rating is selected and the first checked option is a rating sort, the
     * selection is reset so that only the first option is checked. For example, with ratings [4]
     * and "rating high to low" checked, option 0 becomes the only checked option.
     */
    fun updateSortSelection() {
        val selectedOption =
            bottomSheetReviewSortAdapter.options.firstOrNull { it.selected }?.label
        if (selectedStarRatings.size == 1 && (
                    selectedOption == bottomSheetReviewSortAdapter.ratingHighToLowOption.label
                            || selectedOption == bottomSheetReviewSortAdapter.ratingLowToHighOption.label
                    )
        ) {
            bottomSheetReviewSortAdapter.options.forEach {
                it.selected = bottomSheetReviewSortAdapter.options[0] == it
            }
        }
    }

}

/*
 * Renders a customer reviews bottom sheet with Jetpack Compose. ReviewsScreen collects the view
 * model's UI state with lifecycle awareness and hands it to ReviewsList, which fills a lazy column
 * through reviewsListItems along with the filter, image and button callbacks. The item composables
 * draw a review card that ends in a divider or, at the last index, a read-all-reviews button.
 * CustomerImages turns the response photos into a carousel and reports each tap as a list of URL
 * strings plus a position. Navigation runs through the injected navigator: image taps open the
 * viewer, the button opens all reviews, and back pops the stack.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.button.TintedButton
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.raltevo.android.vhbuildertools.components.ComposeUtils
import com.raltevo.android.vhbuildertools.reviews2.ReviewRatingsSummary
import com.raltevo.android.vhbuildertools.reviews2.ReviewPhoto
import com.raltevo.android.vhbuildertools.reviews2.toReviewPhoto
import com.raltevo.android.vhbuildertools.reviews2.showReviewItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.net.URL

/**
 * Draws the given title above every review, unlike reviewListHeader. The last-item check compares
 * index with lastReview, so with lastReview = 2, items 0 and 1 end in a divider and item 2 ends in
 * the button.
 */
@Composable
fun reviewItemContent(
    response: ProductReview,
    text: String,
    index: Int,
    lastReview: Int,
    onReviewClick: (URL, List<ReviewPhoto>) -> Unit,
    onButtonClick: () -> Unit
) {
    Column(
        modifier =
            Modifier
                .background(ColorPalette.cardBackground)
    ) {
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                ),
            fontSize = ThemeColors.sectionTitleSize,
            fontWeight = FontWeight.Bold
        )

        showReviewItem(
            response,
            onReviewClick
        )

        // Only non-final items get a divider, so no divider trails the last review before the
        // button.
        if (index != lastReview) {
            Divider(
                color = ColorPalette.dividerColor,
                thickness = 1.dp,
                startIndent = 16.dp
            )
        } else {
            TintedButton(
                title = stringResource(StringRes.read_all_reviews),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 40.dp
                        ),
                onClick = onButtonClick
            )
        }
    }
}

/**
 * Same card as reviewItemContent, but the section heading appears only at index 0, and showButton
 * decides whether the final item gets the button.
 */
@Composable
fun reviewListHeader(
    response: ProductReview,
    index: Int,
    lastReview: Int,
    showButton: Boolean,
    onReviewClick: (URL, List<ReviewPhoto>) -> Unit,
    onButtonClick: () -> Unit
) {
    Column(
        modifier =
            Modifier
                .background(ColorPalette.cardBackground)
    ) {
        // The heading sits only above the first review, so the list shows it once.
        if (index == 0) {
            Text(
                text = stringResource(StringRes.most_recent_reviews),
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    ),
                fontSize = ThemeColors.sectionTitleSize,
                fontWeight = FontWeight.Bold
            )
        }

        showReviewItem(
            response,
            onReviewClick
        )

        if (index != lastReview) {
            Divider(
                color = ColorPalette.dividerColor,
                thickness = 1.dp,
                startIndent = 16.dp
            )
        } else {
            // When showButton is false, the last item ends with neither a divider nor a button.
            if (showButton) {
                TintedButton(
                    stringResource(StringRes.read_all_reviews),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 40.dp
                            ),
                    onClick = onButtonClick
                )
            }
        }
    }
}

@Composable
fun CustomerImages(
    reviewImages: DisplayReviewResponse,
    onImageClick: (List<String>, Int) -> Unit
) {
    Column(
        modifier =
            Modifier
                .background(ColorPalette.screenBackground)
                .padding(top = 28.dp)
    ) {
        Text(
            text = stringResource(StringRes.customer_images),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = ThemeColors.subsectionTitleSize,
            fontWeight = FontWeight.Bold
        )

        // Every photo becomes a carousel entry, but images drops photos whose url is null, so
        // positions in images can differ from those in photos. For example, with URLs [a, null,
        // b], tapping b reports index 1.
        val photos = reviewImages.photos.map { it.toReviewPhoto() }
        val images = photos.mapNotNull { it.url?.toString() }

        // The tap handler converts the URL to a string and looks it up with indexOf. A duplicate
        // URL resolves to its first position, and a URL missing from images yields -1.
        ComposeUtils.ImageCarousel(
            photos,
            { url -> onImageClick(images, images.indexOf(url.toString())) },
            PaddingValues(start = 16.dp, bottom = 24.dp),
            140,
            180
        )
    }
}

/**
 * The summary receives the current ratingsSelected so it can reflect the active filter. The images
 * section is skipped entirely when there are no photos, so no empty heading appears.
 */
@Composable
fun reviewsContent(
    uiState: ReviewsUiState,
    reviewData: DisplayReviewResponse,
    onFilterClick: (Int) -> Unit,
    onImageClick: (List<String>, Int) -> Unit
) {
    Column {
        ReviewRatingsSummary(
            reviewData,
            uiState.ratingsSelected,
            onFilterClick,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        if (reviewData.photos.isNotEmpty()) {
            CustomerImages(reviewData, onImageClick)
        }
    }
}

@Composable
fun ReviewsList(
    uiState: ReviewsUiState,
    reviewCount: Int,
    onFilterClick: (Int) -> Unit,
    onImageClick: (List<String>, Int) -> Unit,
    onButtonClick: () -> Unit
) {
    // wrapContentSize lets the column size to its items inside the bottom sheet.
    LazyColumn(
        modifier = Modifier.wrapContentSize()
    ) {
        // reviewCount is passed separately even though ReviewsScreen derives it from the same
        // uiState.
        reviewsListItems(uiState, onFilterClick, onImageClick, onButtonClick, reviewCount)
    }
}

@Composable
fun ReviewsScreen(
    navigator: DestinationsNavigator,
    viewModel: ReviewsViewModel = hiltViewModel()
) {
    // Reading this delegated value recomposes the sheet on each new state. Collection pauses while
    // the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BottomSheetWithTitle(
        title = stringResource(StringRes.customer_reviews)
    ) {
        ReviewsList(
            uiState = uiState,
            reviewCount = uiState.reviewData.reviewsCount,
            onFilterClick = viewModel::onFilterClick,
            onImageClick = { images, imageIndex -> navigator.openImageViewer(images, imageIndex) },
            onButtonClick = { navigator.openAllReviews(uiState) }
        )
    }

    // Intercepts system back while this screen is composed and pops the navigator's stack, so back
    // closes the sheet through the navigator.
    BackHandler {
        navigator.popBackStack()
    }
}

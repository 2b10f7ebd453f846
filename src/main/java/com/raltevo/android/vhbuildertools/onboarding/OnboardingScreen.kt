/*
 * Builds the onboarding flow: the screen loads the brand's pages from a bundled JSON asset, drops
 * pages that a remote flag or the notification permission make unneeded, and passes the rest to a
 * pager. The view model supplies context, brand and remote config, and has its notification state
 * written during composition. The pager shows fewer pages than there are items, depending on the
 * consent and notification flags. The bottom button then either pages forward, opens the
 * notifications or consent destination with the item list, or finishes the activity.
 */
package com.raltevo.android.vhbuildertools.onboarding

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.components.PrimaryButton
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.permissionscreens.OnboardingPage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import kotlin.io.readBytes
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem
import uk.co.ralvavio.nbrownapp.onboarding.feature.R

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnboardingScreen(
    navigator: DestinationsNavigator,
    viewModel: OnboardingViewModel = hiltViewModel()
) {
    val isTiramisuOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    // True only on API 33 or later while POST_NOTIFICATIONS is not granted; older versions have no
    // such runtime permission, so the flag stays false there. It is written to the view model on
    // every recomposition.
    viewModel.notificationsDisabled = isTiramisuOrLater &&
        !rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS).status.isGranted

    val remoteConfigService = viewModel.remoteConfigService

    val onboardingItems: List<OnboardingItem> =
        try {
            // Any failure while opening or parsing the asset goes to the catch below and yields an
            // empty list, which gives the pager zero pages.
            val inputStream: InputStream = viewModel.context.assets.open("onboarding.json")
            val json = inputStream.readBytes().toString(Charsets.UTF_8)
            val moshi = Moshi.Builder().build()
            val type: ParameterizedType = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, OnboardingItem::class.java)
            )
            val adapter = moshi.adapter<Map<String, List<OnboardingItem>>>(type)
            // The JSON is an object keyed by brand code, each value a list of items; a null parse
            // result or a missing brand key both give an empty list.
            val items = adapter.fromJson(json)?.get(viewModel.brand.brandCode) ?: listOf()
            var filtered = items
            // The consent page is dropped when the remote flag is off, and the notifications page
            // when the permission is granted or not needed; both are matched by exact title text.
            if (!remoteConfigService.isFeatureEnabled("feature_google_consent_mode")) {
                filtered = filtered.filterNot { it.title == "Google Consent Mode" }
            }
            if (!viewModel.notificationsDisabled) {
                filtered = filtered.filterNot { it.title == "Notifications" }
            }
            filtered
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }

    // The consent flag is read from remote config again here rather than reused from the check
    // above.
    OnboardingContent(
        navigator = navigator,
        items = onboardingItems,
        showConsent = remoteConfigService.isFeatureEnabled("feature_google_consent_mode"),
        notificationsDisabled = viewModel.notificationsDisabled
    )
}

@Composable
fun OnboardingContent(
    navigator: DestinationsNavigator,
    items: List<OnboardingItem>,
    showConsent: Boolean,
    notificationsDisabled: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    val totalItems = items.size
    // The page count takes one off the list size for each true flag. With 5 items and both flags
    // true the pager has 3 pages, so the last two entries are never paged to and are left to the
    // navigator calls below.
    val pagerState = rememberPagerState {
        totalItems - (if (showConsent) 1 else 0) - (if (notificationsDisabled) 1 else 0)
    }
    // Null when the context is not an Activity, in which case the finish calls below do nothing.
    val activity = LocalContext.current as? Activity
    val animationSpec = tween<Float>(durationMillis = 300, easing = LinearEasing)

    BackHandler(enabled = true) {
        // Back moves to the previous page with the same 300 ms linear animation; on the first page
        // it closes the activity.
        if (pagerState.currentPage > 0) {
            coroutineScope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage - 1, animationSpec = animationSpec)
            }
        } else {
            activity?.finish()
        }
    }

    // Tracks the current page only when the items list has an entry for it.
    items.getOrNull(pagerState.currentPage)?.let { TrackScreen(OnboardingPage(it.title), pagerState.currentPage) }

    Box(contentAlignment = Alignment.BottomCenter) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) { page ->
            OnboardingItemContent(item = items[page])
        }

        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Page indicator dots
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Draws one dot per entry in items, with the current page black and the rest light
                // gray.
                for (index in items.indices) {
                    val color = if (pagerState.currentPage == index) Color.Black else Color.LightGray
                    Box(
                        modifier = Modifier
                            .padding(6.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(12.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            val nextPage = pagerState.currentPage + 1
            // Next pages forward only while the pager has a further page and the following item is
            // neither of the two special titles. For example, with 5 items and both flags true,
            // page 1 scrolls to 2; on page 2 the pager cannot move forward, so the branches below
            // decide.
            if (pagerState.canScrollForward &&
                items.size > nextPage &&
                items[nextPage].title != "Notifications" &&
                items[nextPage].title != "Google Consent Mode"
            ) {
                PrimaryButton(stringResource(R.string.onboarding_next), Modifier.fillMaxWidth()) {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(nextPage, animationSpec = animationSpec)
                    }
                }
            } else if (!showConsent && notificationsDisabled) {
                PrimaryButton(stringResource(R.string.onboarding_next), Modifier.fillMaxWidth()) {
                    navigator.openNotifications(items)
                }
            } else if (!showConsent && !notificationsDisabled) {
                PrimaryButton(stringResource(R.string.start_shopping), Modifier.fillMaxWidth()) {
                    activity?.finish()
                }
            } else {
                // The remaining case is consent on: the consent destination gets the items, the
                // index after the current page and the notification flag.
                PrimaryButton(stringResource(R.string.onboarding_next), Modifier.fillMaxWidth()) {
                    navigator.openConsent(items, nextPage, notificationsDisabled)
                }
            }
        }
    }
}

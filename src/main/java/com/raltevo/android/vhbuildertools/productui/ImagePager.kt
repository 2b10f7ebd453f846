/*
 * Shows a full-screen horizontal pager over the given image strings, with a bottom bar of
 * previous, close and next buttons. A collector copies the pager's current page into a separate
 * int state, and that copy decides which arrows are drawn. Arrow taps launch the suspend scroll
 * helpers in a scope tied to this composition. The close button and the system back gesture both
 * call the same onBackClick.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ImagePager(images: ArrayList<String>, initialPage: Int, onBackClick: () -> Unit) {

    // Copy of the pager position, read only by the arrow checks below. It starts at initialPage,
    // so the first frame already shows the right arrows before the collector runs.
    var currentPage = remember { mutableIntStateOf(initialPage) }
    // Page count is a lambda, so the list size is read when the pager asks for it rather than
    // fixed here.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = {
        images.size
    })
    // This scope ends with the composition, so a running scroll animation is cancelled when the
    // pager leaves the screen.
    val scope: CoroutineScope = rememberCoroutineScope()
    // The same state object is handed to every page, so whatever a page writes here decides
    // whether the whole pager accepts swipes.
    val isUserScrollEnabled = remember { mutableStateOf(true) }

    // Keeps currentPage in step with the page the pager is on
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentPage.intValue = page
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = isUserScrollEnabled.value
        ) { page ->
            GalleryImagePage(images, isUserScrollEnabled)(this, page)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.pagerControlsBackground)
                .padding(20.dp)
                .align(Alignment.BottomStart)
        ) {
            // The left arrow is hidden on the first page; with three images it shows only on pages
            // 1 and 2.
            if (currentPage.intValue != 0) {
                IconButton(onClick = {
                    scope.launch {
                        scrollToPreviousPage(pagerState)
                    }
                }, modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                }
            }

            IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.Center)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }

            // The right arrow is hidden on the last page; with three images (lastIndex 2) it shows
            // only on pages 0 and 1, and a single image shows neither arrow.
            if (currentPage.intValue != images.lastIndex) {
                IconButton(onClick = {
                    scope.launch {
                        scrollToNextPage2(pagerState)
                    }
                }, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
    }

    // System back runs the same callback as the close button, so both leave the pager the same
    // way.
    BackHandler {
        onBackClick.invoke()
    }
}

@Composable
fun ImagePagerWithResultBack(
    images: ArrayList<String>,
    initialPage: Int,
    isClickable: Boolean,
    resultBackNavigator: ResultBackNavigator<Boolean>
) {
    // Both ways out of the pager send isClickable back as the navigation result.
    ImagePager(
        images = images,
        initialPage = initialPage,
        onBackClick = {
            resultBackNavigator.navigateBack(isClickable)
        }
    )
}

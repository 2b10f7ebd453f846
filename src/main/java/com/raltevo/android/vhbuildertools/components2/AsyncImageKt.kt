package com.raltevo.android.vhbuildertools.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.raltevo.android.vhbuildertools.datefield.DrawableResources

/** True while the "image not found" fallback is shown; shared by every image. */
val fallbackShown: MutableState<Boolean> = mutableStateOf(false)

@Composable
fun ImageContent(
    isError: Boolean,
    asyncImagePainter: AsyncImagePainter,
    contentDescription: String,
    contentScale: ContentScale,
    modifier: Modifier?,
    alignment: Alignment?,
) {
    if (isError) {
        // This write runs during composition; each AsyncImage decides on its spinner from its
        // own error state rather than from this shared flag.
        fallbackShown.value = true
        // Centered box filling the parent, holding the fallback image
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(DrawableResources.image_not_found),
                contentDescription = contentDescription,
            )
        }
    } else {
        fallbackShown.value = false
        Image(
            painter = asyncImagePainter,
            contentDescription = contentDescription,
            modifier = modifier!!.then(Modifier.fillMaxSize()),
            alignment = alignment ?: Alignment.Center,
            contentScale = contentScale,
        )
    }
}

@Composable
fun AsyncImage(
    model: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    // This is only used when backgroundColor is left at its default.
    backgroundColor: Color = Color(167772160),
    alignment: Alignment = Alignment.Center,
) {
    val context = LocalContext.current
    val inspectionMode = LocalInspectionMode.current
    // The placeholder is only shown in the layout preview
    val drawable = if (inspectionMode) context.getDrawable(DrawableResources.preview) else null
    val request = ImageRequest.Builder(context)
        .data(model)
        // The image is requested at its original size instead of the laid-out size.
        .size(Size.ORIGINAL)
        .placeholder(drawable)
        .crossfade(true)
        .build()
    // An ImageLoader supplied through the composition local takes priority over the shared
    // one (the app's singleton loader).
    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = LocalImageLoader.current,
        contentScale = contentScale,
    )
    // The outer box draws the background color as a rectangle behind both the image and the
    // spinner.
    Box(modifier = modifier.background(backgroundColor, RectangleShape), contentAlignment = Alignment.Center) {
        // The error state is read from painter state during composition, so a failure triggers
        // recomposition and swaps in the fallback.
        val isError = painter.state is AsyncImagePainter.State.Error
        ImageContent(isError, painter, contentDescription, contentScale, imageModifier, alignment)
        // Spinner while loading, unless a fallback is shown or in the layout preview
        val showProgress = painter.state is AsyncImagePainter.State.Loading && !isError &&
            !inspectionMode
        if (showProgress) {
            CircularProgressIndicator()
        }
    }
}

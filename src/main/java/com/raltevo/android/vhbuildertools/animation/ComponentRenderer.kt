/*
 * Draws an image component with Coil, styled for the current breakpoint and pseudo state, with
 * animated style changes. The breakpoint index is clamped into the properties list and the
 * pseudo-state value is resolved. Animation state and style attributes are then derived before
 * AsyncImage loads the url. Nothing is drawn for an empty url. A remembered failure flag hides the
 * image after a load error for as long as this composable stays in composition.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.raltevo.android.vhbuildertools.imageloader.LocalImageLoader
import com.raltevo.android.vhbuildertools.uimodel.ImageUiModel
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.resolvePseudoStateValue

abstract class ComponentRenderer {
    companion object {
        @Composable
        fun render(
            uiModel: ImageUiModel,
            breakpointIndex: Int,
            windowSize: IntSize,
            componentState: ResponsiveUiModel,
            pseudoState: PseudoState,
            modifier: Modifier = Modifier,
        ) {

            val propertiesList = uiModel.properties

            // Out-of-range breakpoints fall back to the last available one.
            val lastIndex = (propertiesList?.size ?: 0) - 1
            // Example: with three property entries lastIndex is 2, so breakpointIndex 5 becomes 2.
            // With a null or empty list lastIndex is -1, so a non-negative index falls to 0.
            val index = if (breakpointIndex <= lastIndex) breakpointIndex
                else if (!propertiesList.isNullOrEmpty()) propertiesList.size - 1 else 0

            // The cast is to a nullable type, so a null result passes through as no properties; a
            // non-null value of any other type would throw ClassCastException.
            val modifierProperties = resolvePseudoStateValue(
                pseudoState,
                index,
                propertiesList
            ) as ModifierPropertiesUiModel?

            if (uiModel.url.isEmpty()) return

            // The animation state is keyed on the original breakpointIndex, not the clamped index
            // used for the properties.
            val animationState = rememberComponentState(
                uiModel.transitionProperty,
                uiModel.transitionPredicates,
                windowSize,
                componentState,
                breakpointIndex
            ).value as ComponentAnimationState

            // The animated state is merged with the resolved properties here; the transition
            // property is passed as the default and transitionDuration as the animation length.
            val styleAttributes = resolveStyleData(
                componentState = animationState,
                properties = modifierProperties,
                defaultProperty = uiModel.transitionProperty,
                enabled = componentState.enabled,
                duration = uiModel.transitionDuration
            )

            // Once the image fails to load it is no longer rendered.
            val loadFailed = remember{
                mutableStateOf(false)
            }

            // The flag is read after remember, so the remembered slot survives the recomposition
            // that hides the image.
            if (loadFailed.value) return

            val context = LocalContext.current
            val request = ImageRequest.Builder(context)
                .data(uiModel.url)
                .b()
                .build()

            val loader = LocalImageLoader.current

            // onError sets the flag, which triggers recomposition and the early return above, so a
            // broken url is not retried while this composable stays in composition.
            AsyncImage(
                model = request,
                contentDescription = uiModel.alt,
                imageLoader = loader,
                modifier = modifier.then(
                    buildStyleModifier(styleAttributes,componentState.enabled)
                ).then(Modifier.semantics(mergeDescendants = false) {}),
                onError = {
                    loadFailed.value =  true
                },
                alignment = uiModel.alignment,
                contentScale = uiModel.scale,
            )

        }
    }
}

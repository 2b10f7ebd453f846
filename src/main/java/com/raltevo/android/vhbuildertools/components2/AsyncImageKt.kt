@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.components2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.a
import androidx.compose.foundation.layout.d
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.raltevo.android.vhbuildertools.boxlayout.BoxKt
import com.raltevo.android.vhbuildertools.drawscope.DrawScopeDefaults
import com.raltevo.android.vhbuildertools.foundationimage.ImageKt
import com.raltevo.android.vhbuildertools.graphics.ColorKt
import com.raltevo.android.vhbuildertools.graphics.Shapes
import com.raltevo.android.vhbuildertools.imageloader.ImageLoader
import com.raltevo.android.vhbuildertools.imageloader.ImageLoaderBuilder
import com.raltevo.android.vhbuildertools.imageloader.ImageLoaderHolder
import coil.compose.AsyncImagePainter
import coil.compose.AsyncImagePainterKt
import com.raltevo.android.vhbuildertools.imagepainter.EqualityDelegates
import coil.compose.LocalImageLoaderKt
import com.raltevo.android.vhbuildertools.layout.ContentScale
import com.raltevo.android.vhbuildertools.layout.ContentScales
import androidx.compose.material.ProgressIndicatorKt
import com.raltevo.android.vhbuildertools.node.ComposeUiNodeCompanion
import com.raltevo.android.vhbuildertools.nodeupdates.NodeUpdates
import com.raltevo.android.vhbuildertools.compose.InspectionModeKt
import com.raltevo.android.vhbuildertools.request.ImageRequest
import com.raltevo.android.vhbuildertools.res.Drawables
import com.raltevo.android.vhbuildertools.resources.PainterResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.raltevo.android.vhbuildertools.runtimeutil.ComposerErrors
import com.raltevo.android.vhbuildertools.runtimeutil.SnapshotStates
import coil.size.RealSizeResolver
import coil.size.Size
import androidx.compose.ui.Alignment
import com.raltevo.android.vhbuildertools.ui.Alignments
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier

/** True while the "image not found" fallback is shown; shared by every image. */
val fallbackShown: ParcelableSnapshotMutableState<Boolean> = SnapshotStates.mutableStateOf(false)

fun ImageContent(
    isError: Boolean,
    asyncImagePainter: AsyncImagePainter,
    contentDescription: String,
    contentScale: ContentScale,
    modifier: Modifier?,
    alignment: Alignment?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1184567629)
    var dirty: Int
    // Each parameter owns two bits of changed/dirty, starting at bit 1 because bit 0 marks a
    // forced recompose. A set pair means the caller already knows whether the value changed; 4
    // marks changed and 2 marks unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(isError)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(asyncImagePainter)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentDescription)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentScale)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(alignment)) 131072 else 65536)
    }
    // 0x12493 picks the low bit of each pair plus bit 0; 74898 (0x12492) means all six parameters
    // read as unchanged and bit 0 is clear. Only then, and only while the composer allows it, is
    // the body skipped.
    if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (isError) {
            composerImpl.startReplaceGroup(-1907998165)
            // This write runs during composition and is read by every AsyncImage for its spinner,
            // so an error in one image hides the spinner in every other image until a later image
            // clears it.
            fallbackShown.value = true
            // Centered box filling the parent, holding the fallback image
            val measurePolicy = BoxKt.boxMeasurePolicy(Alignments.center, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposedModifierKt.materializeModifier(d.c, composerImpl)
            val constructor = ComposeUiNodeCompanion.constructor
            // Node creation below needs an applier; without one, composition fails here and no
            // node is made.
            if (composerImpl.applier == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
            Updater.set(composerImpl, localMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            // The key hash is written on first insert and again only when the remembered value
            // differs, so unchanged recompositions skip the node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeUpdates.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Updater.set(composerImpl, materialized, ComposeUiNodeCompanion.setModifier)
            ImageKt.image(
                PainterResources.painterResource(Drawables.image_not_found, composerImpl, 0),
                contentDescription, null, null, null, 0.0f, null, composerImpl, (dirty shr 3) and 0x70, 124,
            )
            // This first end closes the layout node with true; the second end closes the replace
            // group opened for the error branch.
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1907658591)
            fallbackShown.value = false
            ImageKt.image(
                asyncImagePainter, contentDescription, modifier!!.then(d.c), alignment, contentScale, 0.0f, null, composerImpl,
                ((dirty shr 3) and 0x7e) or ((dirty shr 6) and 0x1c00) or ((dirty shl 3) and 0xe000), 96,
            )
            composerImpl.endReplaceGroup()
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart block re-enters with bit 0 of changed set, which forces recomposition
        // instead of a skip.
        scope.block = { nextComposer: Composer, _: Int ->
            ImageContent(
                isError, asyncImagePainter, contentDescription, contentScale, modifier, alignment,
                nextComposer, changed or 1,
            )
        }
    }
}

fun AsyncImage(
    url: String,
    contentDescription: String,
    modifier: Modifier?,
    imageModifier: Modifier?,
    contentScale: ContentScale?,
    backgroundColor: Long,
    alignment: Alignment?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1117610574)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(url)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentDescription)) 32 else 16)
    }
    // Bits of "defaults" mark the parameters left at their default value
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    val imageModifierDefault = defaults and 8
    if (imageModifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(imageModifier)) 2048 else 1024)
    }
    val contentScaleDefault = defaults and 0x10
    var contentScaleValue: ContentScale?
    if (contentScaleDefault != 0) {
        dirty = dirty or 0x6000
        contentScaleValue = contentScale
    } else if ((changed and 0x6000) == 0) {
        contentScaleValue = contentScale
        dirty = dirty or (if (composerImpl.changed(contentScale)) 16384 else 8192)
    } else {
        contentScaleValue = contentScale
    }
    var color = backgroundColor
    val colorDefault = defaults and 0x20
    if (colorDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(backgroundColor)) 131072 else 65536)
    }
    val alignmentDefault = defaults and 0x40
    var alignmentValue: Alignment?
    if (alignmentDefault != 0) {
        dirty = dirty or 0x180000
        alignmentValue = alignment
    } else if ((0x180000 and changed) == 0) {
        alignmentValue = alignment
        dirty = dirty or (if (composerImpl.changed(alignment)) 1048576 else 524288)
    } else {
        alignmentValue = alignment
    }
    val imageModifierValue: Modifier?
    val modifierValue: Modifier?
    if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        modifierValue = modifier
        imageModifierValue = imageModifier
    } else {
        if (modifierDefault != 0) {
            modifierValue = Modifier.Companion
        } else {
            modifierValue = modifier
        }
        if (imageModifierDefault != 0) {
            imageModifierValue = Modifier.Companion
        } else {
            imageModifierValue = imageModifier
        }
        if (contentScaleDefault != 0) {
            contentScaleValue = ContentScales.fit
        }
        if (colorDefault != 0) {
            // This is only used when backgroundColor is left at its default.
            color = ColorKt.color(167772160)
        }
        if (alignmentDefault != 0) {
            alignmentValue = Alignments.center
        }
        val localContext = AndroidCompositionLocals_androidKt.b_5
        val requestBuilder = ImageRequest.Builder(composerImpl.consume(localContext) as Context)
        requestBuilder.data = url
        // The image is requested at its original size instead of the laid-out size.
        requestBuilder.sizeResolver = RealSizeResolver(Size.original)
        requestBuilder.resolvedLifecycle = null
        requestBuilder.resolvedSizeResolver = null
        requestBuilder.resolvedScale = null
        val context = composerImpl.consume(localContext) as Context
        composerImpl.startReplaceGroup(1088377507)
        val inspectionMode = InspectionModeKt.LocalInspectionMode
        // The placeholder is only shown in the layout preview
        val drawable: Drawable? = if (composerImpl.consume(inspectionMode) as Boolean)
            context.getDrawable(Drawables.preview) else null
        composerImpl.endReplaceGroup()
        requestBuilder.placeholderDrawable = drawable
        // Setting the id to 0 leaves the placeholderDrawable above as the only placeholder source.
        requestBuilder.placeholderResId = 0
        requestBuilder.crossfade()
        val request = requestBuilder.build()
        // After a shift by 3, the alignment pair (bits 19-20) moves into 0x1c00 but is not read
        // from there; the call to ImageContent places each pair itself.
        val shiftedDirty = dirty shr 3
        val alignmentFlags = shiftedDirty and 0x1c00
        composerImpl.startReplaceableGroup(236159766)
        val transform = AsyncImagePainter.defaultTransform
        val filterQuality = DrawScopeDefaults.defaultFilterQuality
        val equality = EqualityDelegates.defaultModelEquality
        // An ImageLoader supplied through the composition local takes priority over the shared
        // one.
        var imageLoader = composerImpl.consume(LocalImageLoaderKt.LocalImageLoader) as ImageLoader?
        if (imageLoader == null) {
            // Fall back to the lazily created shared image loader
            val loaderContext = composerImpl.consume(localContext) as Context
            imageLoader = ImageLoaderHolder.imageLoader
            // Double-checked creation. The first read avoids the lock on the common path, and the
            // second read inside the lock stops two threads from each building a loader.
            if (imageLoader == null) {
                synchronized(ImageLoaderHolder.lock) {
                    imageLoader = ImageLoaderHolder.imageLoader
                    if (imageLoader == null) {
                        loaderContext.applicationContext
                        val newLoader = ImageLoaderBuilder(loaderContext).build()
                        ImageLoaderHolder.imageLoader = newLoader
                        imageLoader = newLoader
                    }
                }
            }
        }
        val painter = AsyncImagePainterKt.rememberAsyncImagePainter(
            request, imageLoader, transform, null, contentScaleValue, filterQuality, equality, composerImpl,
        )
        composerImpl.endReplaceGroup()
        // The outer box draws the background color as a rectangle behind both the image and the
        // spinner.
        val boxModifier = a.a(modifierValue, color, Shapes.rectangle)
        val measurePolicy = BoxKt.boxMeasurePolicy(Alignments.center, false)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ComposedModifierKt.materializeModifier(boxModifier, composerImpl)
        val constructor = ComposeUiNodeCompanion.constructor
        if (composerImpl.applier == null) {
            ComposerErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
        Updater.set(composerImpl, localMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
        val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            NodeUpdates.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater.set(composerImpl, materialized, ComposeUiNodeCompanion.setModifier)
        // The error state is read from painter state during composition, so a failure triggers
        // recomposition and swaps in the fallback.
        val isError = painter.state.value is AsyncImagePainter.State.Error
        val shiftedLeft = dirty shl 3
        ImageContent(
            isError, painter, contentDescription, contentScaleValue!!, imageModifierValue, alignmentValue, composerImpl,
            (shiftedLeft and 0xe000) or ((shiftedLeft and 0x380) or alignmentFlags) or (shiftedDirty and 0x70000),
        )
        composerImpl.startReplaceGroup(-418751551)
        composerImpl.startReplaceGroup(-418751489)
        // Spinner while loading, unless a fallback is shown or in the layout preview
        val showProgress = painter.state.value is AsyncImagePainter.State.Loading && !fallbackShown.value &&
            !(composerImpl.consume(inspectionMode) as Boolean)
        composerImpl.endReplaceGroup()
        if (showProgress) {
            ProgressIndicatorKt.circularProgressIndicator(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
        }
        composerImpl.endReplaceGroup()
        // This closes the box node opened above; the replace group for the spinner is closed just
        // before it.
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: Composer, _: Int ->
            AsyncImage(
                url, contentDescription, modifierValue, imageModifierValue, contentScaleValue, color, alignmentValue,
                nextComposer, changed or 1, defaults,
            )
        }
    }
}

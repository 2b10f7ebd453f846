/*
 * Wraps content in a layout whose window bounds are reported to the plugin's monitor. Each time
 * the layout is positioned, its bounds become an integer Rect. While enabled, that Rect is stored
 * with the current view under a per-call id. The entry is removed on lifecycle destroy or when the
 * effect is disposed, and all children are stacked at the origin.
 */
package com.raltevo.android.tools

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.raltevo.android.tools.masker.MaskerLog.logger
import com.raltevo.android.tools.plugin.GlassboxExternalPlugin
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import java.lang.ref.WeakReference

@Composable
fun GlaMasker(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // ID based on the hash code of an object remembered per call, so each masker keeps its own ID
    val id = remember { Any() }.hashCode()

    // WeakReference to hold the reference to the active ComposeView
    val composeView = WeakReference(LocalView.current)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner disposes the old observer and monitor entry
    // before registering again.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // Also removes the entry when the host is destroyed before the composition is
                    // disposed.
                    GlassboxExternalPlugin.getGlaMonitor()?.remove(id)
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            GlassboxExternalPlugin.getGlaMonitor()?.remove(id)
            composeView.clear()
        }
    }
    Layout(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                val rect = Rect(
                    coordinates.boundsInWindow().left.toInt(),
                    coordinates.boundsInWindow().top.toInt(),
                    coordinates.boundsInWindow().right.toInt(),
                    coordinates.boundsInWindow().bottom.toInt()
                )

                // When disabled nothing is stored, but an entry stored earlier stays until dispose
                // or destroy.
                if (enabled) {
                    // Store the positioned view and rect using the hashCode as ID
                    GlassboxExternalPlugin.getGlaMonitor()?.put(id, composeView.get(), rect)
                }
            }
            .semantics { this[logger] = enabled },
        content = content,
        measurePolicy = GlaMeasurePolicy
    )
}

/**
 * Overlays all children at the top-left corner and sizes the layout to the widest and tallest
 * child, so children of 100x40 and 60x80 give a 100x80 layout and no children give 0x0.
 */
private var GlaMeasurePolicy: MeasurePolicy =
    MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { measurable -> measurable.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            placeables.forEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }

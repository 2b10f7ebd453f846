/*
 * Builds and swaps the bubble icons for map markers so that only one marker at a time is drawn as
 * selected. The two bubble generators are built once in the constructor from the Context, and each
 * inflates its own marker layout. selectMarker reads each marker's MapMarkerTag to get the label
 * text and the rotation to restore when a marker loses selection. A static helper formats a
 * weekday name as an English label that ends in a colon.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.raltevo.android.vhbuildertools.clickandcollect.MapMarkerTag
import com.raltevo.android.vhbuildertools.compat.ActivityLauncher
import com.raltevo.android.vhbuildertools.mapicons.BubbleIconGenerator
import com.raltevo.android.vhbuildertools.maps.model.BitmapDescriptorFactory
import com.raltevo.android.vhbuildertools.maps.model.MarkerDelegate
import com.raltevo.android.vhbuildertools.mapsutils.ViewIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.text.StringHelpers
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class MarkerIconHelper(
    context: Context
) {
    /**
     * The marker that currently shows the selected bubble, or null before the first selectMarker
     * call.
     */
    @JvmField
    var selectedMarker: MarkerDelegate? = null
    @JvmField
    val markers = ArrayList<MarkerDelegate>()
    /**
     * Both generators are created during construction, so the Context must already be able to
     * inflate layouts and load drawables.
     */
    @JvmField
    val selectedBubble: BubbleIconGenerator = createBubble(context, LayoutIds.view_map_marker_selected, DrawableIds.ic_map_larger_bubble_blue)
    @JvmField
    val unselectedBubble: BubbleIconGenerator = createBubble(context, LayoutIds.view_map_marker_unselected, DrawableIds.ic_map_bubble_white_border_blue)

    /**
     * Returns a generator that draws the given layout on the given background drawable.
     */
    private fun createBubble(context: Context, resource: Int, iconId: Int): BubbleIconGenerator {
        val label = BubbleIconGenerator(context)
        // The layout is inflated with no parent, so its root layout params are not applied until
        // it is added below.
        val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(resource, null, false)
        // Replace the generator's content with the inflated marker layout
        val layout = label.rotationLayout
        layout.removeAllViews()
        layout.addView(contentView)
        label.contentView = contentView
        // The safe cast leaves textView null if the layout has no amu_text view or that view is
        // not a TextView.
        label.textView = layout.findViewById<View>(ViewIds.amu_text) as? TextView
        label.setBackground(ActivityLauncher.getDrawable(context, iconId))
        return label
    }

    /**
     * Each marker passed here, and the previous one, must carry a MapMarkerTag, or the cast
     * throws.
     */
    fun selectMarker(marker: MarkerDelegate) {
        // Selecting the same marker twice resets it first and then draws it as selected again.
        selectedMarker?.let {
            val tag = it.tag as MapMarkerTag
            it.setIcon(BitmapDescriptorFactory.fromBitmap(unselectedBubble.generateIcon(tag.mapName)))
            it.setRotation(tag.index.toFloat())
        }
        val tag = marker.tag as MapMarkerTag
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedBubble.generateIcon(tag.mapName)))
        // The selected marker gets Float.MAX_VALUE, while a marker that loses selection gets its
        // tag index back.
        marker.setRotation(Float.MAX_VALUE)
        selectedMarker = marker
    }

    companion object {
        @JvmStatic
        fun formatDayLabel(day: DayOfWeek, textStyle: TextStyle): String =
            StringHelpers.concat(day.getDisplayName(textStyle, Locale.ENGLISH), ": ")
    }
}

/*
 * Declares a widget-scoped component that extends the global shared component and injects
 * dependencies into the legacy widget, the overlay activity and the bottom sheet activity.
 */
package com.raltetia.roktsdk.internal.dagger.widget

import com.raltetia.roktsdk.WidgetLegacy
import com.raltetia.roktsdk.internal.dagger.singleton.GlobalSharedComponent
import com.raltetia.roktsdk.internal.overlay.OverlayActivity
import com.raltetia.roktsdk.internal.overlay.bottomsheet.BottomSheetActivity

@WidgetScope
interface WidgetComponent : GlobalSharedComponent {

    fun inject(widgetLegacy: WidgetLegacy)

    fun inject(overlayActivity: OverlayActivity)

    fun inject(bottomSheetActivity: BottomSheetActivity)
}

/*
 * Supplies widget-scoped values from the activity and execute id it is constructed with. The
 * execute id selects a PlacementStateBag from ApplicationStateRepository. The view callback, event
 * callback and placement view data are read from that bag, and the footer data and session id come
 * from the view data, so all of them depend on the bag lookup succeeding.
 */
package com.raltetia.roktsdk.internal.dagger.widget

import android.app.Activity
import com.raltetia.roktsdk.RoktLegacy
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.viewdata.FooterViewData
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import com.raltetia.roktsdk.internal.widget.PlacementStateBag

class WidgetModule(
    private val activity: Activity,
    private val executeId: String
) {

    @WidgetScope
    fun providePlacementViewCallback(placementStateBag: PlacementStateBag): PlacementViewCallBack {
        return placementStateBag.viewCallback
    }
    @WidgetScope
    fun provideRoktEventCallback(placementStateBag: PlacementStateBag): RoktLegacy.RoktLegacyEventCallback {
        return placementStateBag.roktEventCallback
    }

    @WidgetScope
    fun provideWidgetData(placementStateBag: PlacementStateBag): PlacementViewData {
        // requireNotNull throws IllegalArgumentException when the bag has no placement view data
        // yet, so the footer data and session id fail with it.
        return requireNotNull(placementStateBag.placementViewData)
    }

    @WidgetScope
    fun provideFooterViewData(placementViewData: PlacementViewData): FooterViewData {
        return placementViewData.footerViewData
    }

    @WidgetScope
    fun provideActivity(): Activity = activity

    fun provideRequestTimeoutMillis(preferenceUtil: PreferenceUtil): Long {
        // Falls back to 9000 ms when no clientTimeoutMilliseconds value is stored; unlike its
        // neighbours this provider has no scope annotation.
        return preferenceUtil.getLong("clientTimeoutMilliseconds", 9000L)
    }

    @WidgetScope
    fun provideExecuteId() : String = executeId

    @WidgetScope
    fun provideExecuteStateBag(applicationStateRepository: ApplicationStateRepository): PlacementStateBag {
        // Throws IllegalArgumentException when no bag is registered for this execute id.
        return requireNotNull(applicationStateRepository.getPlacementStateBag(executeId))
    }

    @WidgetScope
    fun provideSessionId(placementViewData: PlacementViewData): String = placementViewData.sessionId
}

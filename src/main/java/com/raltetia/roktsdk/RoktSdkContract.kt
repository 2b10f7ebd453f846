/*
 * Models what a placement screen can be told to do and what it shows. Effect covers closing the
 * placement, opening a bottom sheet or overlay layout over an activity for a plugin, and opening a
 * URL inside or outside the app. SdkViewState pairs a Component with its ResponsiveUiModel and an
 * optional plugin id.
 */
package com.raltetia.roktsdk

import android.app.Activity
import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import java.lang.ref.WeakReference

class RoktSdkContract {
    sealed class Effect {
        object ClosePlacement : Effect()
        /**
         * The activity is held weakly so a pending effect does not keep it alive, and its
         * reference may already be cleared when read.
         */
        class OpenBottomSheetLayout(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String
        ) : Effect()

        class OpenOverlayLayout(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String
        ) : Effect()

        /**
         * The URL variants set moveToNextOffer to false unless the caller asks otherwise.
         */
        class OpenUrlExternal(val url: String, val moveToNextOffer: Boolean = false) : Effect()
        class OpenUrlInternal(val url: String, val moveToNextOffer: Boolean = false) : Effect()
    }

    data class SdkViewState(val uiModel: Component, val componentState: ResponsiveUiModel, val pluginId: String? = null) {
        override fun toString(): String = "SdkViewState(uiModel=$uiModel, componentState=$componentState, pluginId=$pluginId)"
    }
}

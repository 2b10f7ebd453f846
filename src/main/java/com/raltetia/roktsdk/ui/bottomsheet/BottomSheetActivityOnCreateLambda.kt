/*
 * Builds the dependency-injection component for one bottom-sheet execution and renders its
 * content. The app provider comes from the Rokt singleton, and the component is created once. The
 * component, partner data, plugin id and activity then go to the content composable.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.viewmodel.viewModel
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent

internal class BottomSheetActivityOnCreateLambda(
    private val partnerDataInfo: PartnerDataInfo,
    private val pluginId: String,
    private val executeId: String,
    private val activity: BottomSheetActivity
) {
    @Composable
    operator fun invoke() {
        val appProvider = Rokt.roktImplementation.appProvider
        // The component is built once and kept across recompositions
        val roktSdkComponent = remember {
            // The factory takes the app provider, partner data, both ids and the temporary execute
            // lifecycle, looked up by timestamped view name. A null name falls back to an empty
            // one.
            DaggerRoktSdkComponent.factory().create(
                appProvider,
                partnerDataInfo,
                pluginId,
                executeId,
                appProvider.applicationStateRepository.getTempExecuteLifecycle(
                    partnerDataInfo.timeStampedViewName
                        ?: ""
                )
            )
        }
        // The component's view-model factory is passed to viewModel, whose trailing block renders
        // the sheet content.
        viewModel(roktSdkComponent.viewModelFactory) {
            BottomSheetActivityOnCreateContent(
                partnerDataInfo = partnerDataInfo,
                roktSdkComponent = roktSdkComponent,
                pluginId = pluginId,
                activity = activity
            )
        }
    }
}

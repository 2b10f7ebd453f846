/*
 * Shows a partner placement inside a modal bottom sheet that its own activity hosts. Callers start
 * it through the companion's startActivity, which packs the partner data, plugin id and execute id
 * into the intent. onCreate reads these back and builds Compose content only when the execute id
 * reports success and the partner data decoded; otherwise it finishes at once. ScreenContent
 * renders the sheet from the view model's state whenever the model is a BottomSheetUiModel, and
 * sends every UI event back through viewModel.sendEvent. Hiding the sheet or pressing back leads
 * to finish(), with hiding first reported as Dismissed.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import com.raltevo.android.vhbuildertools.activity.setContent
import com.raltevo.android.vhbuildertools.backhandler.BackHandler
import com.raltevo.android.vhbuildertools.components.BottomSheetContainer
import com.raltevo.android.vhbuildertools.components.LayoutComponent
import com.raltevo.android.vhbuildertools.core.CoroutineScope
import com.raltevo.android.vhbuildertools.core.launch
import com.raltevo.android.vhbuildertools.core.mutableStateOf
import com.raltevo.android.vhbuildertools.graphics.Color
import androidx.compose.material.ModalBottomSheetValue
import com.raltevo.android.vhbuildertools.navigation.NavController
import com.raltevo.android.vhbuildertools.navigation.rememberNavController
import com.raltevo.android.vhbuildertools.pointer.pointerInteropFilter
import com.raltevo.android.vhbuildertools.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.runtime.collectAsState
import com.raltevo.android.vhbuildertools.runtime.getValue
import com.raltevo.android.vhbuildertools.runtime.remember
import com.raltevo.android.vhbuildertools.runtime.rememberCoroutineScope
import com.raltevo.android.vhbuildertools.runtime.setValue
import com.raltevo.android.vhbuildertools.semantics.semantics
import com.raltevo.android.vhbuildertools.semantics.testTagsAsResourceId
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.BottomSheetUiModel
import com.raltevo.android.vhbuildertools.uimodel.ComponentState
import com.raltevo.android.vhbuildertools.utils.findActivity
import com.raltevo.android.vhbuildertools.window.rememberBreakpoint
import com.raltevo.android.vhbuildertools.window.rememberWindowSize
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel
import com.raltetia.roktsdk.ui.rememberRoktSdkState

/**
 * The activity has no fields of its own; everything it shows comes from the RoktViewModel built in
 * onCreate.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetActivity : ComponentActivity() {

    companion object {
        /**
         * Extra keys shared by startActivity and onCreate, so a key must change in both places at
         * once.
         */
        private const val SDK_PARTNER_INFO = "PARTNER_ID"
        private const val PLUGIN_INFO = "PLUGIN_ID"
        private const val EXECUTE_ID_KEY = "EXECUTE_ID"
        /**
         * Public, unlike the extra keys, so code outside the class can refer to it.
         */
        const val TAG = "BottomSheetActivity"

        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
        ) {
            // PartnerDataInfo travels as a Parcelable, matching the getParcelable read in
            // onCreate.
            val intent =
                Intent(activity, BottomSheetActivity::class.java)
                    .putExtra(SDK_PARTNER_INFO, partnerDataInfo)
                    .putExtra(PLUGIN_INFO, pluginId)
                    .putExtra(EXECUTE_ID_KEY, executeId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val partnerData = intent.extras?.let {
            // API 33 and later use the typed getParcelable overload, and older releases fall back
            // to the deprecated untyped one. Either way, missing extras or a missing key give
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SDK_PARTNER_INFO, PartnerDataInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<PartnerDataInfo>(SDK_PARTNER_INFO)
            }
        }
        // A missing string extra becomes an empty string rather than null, so the execute check
        // below still gets a non-null id.
        val pluginId = intent.getStringExtra(PLUGIN_INFO).orEmpty()
        val executeId = intent.getStringExtra(EXECUTE_ID_KEY).orEmpty()

        // Both conditions must hold; otherwise the activity finishes without setting any content.
        if (Rokt.roktImplementation.isExecuteSuccess(executeId) && partnerData != null) {
            setContent {
                val navController = rememberNavController()
                // remember keeps one RoktViewModel for this composition instead of creating a new
                // one on each recomposition.
                val viewModel = remember { RoktViewModel(partnerData, pluginId, executeId) }
                // Each new view state value recomposes ScreenContent with it.
                val viewState by viewModel.viewState.collectAsState()
                ScreenContent(viewState, viewModel, navController)
            }
        } else {
            finish()
        }
    }

    /**
     * Renders the sheet body and reports lifecycle events: Displayed on entering composition,
     * Interactive after the first layout, Interacted after the first touch, and Dismissed on back.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun BottomSheetPlacement(
        uiModel: BottomSheetUiModel,
        componentState: ComponentState,
        navController: NavController,
        modifier: Modifier = Modifier,
        onEventSent: (UiEvent) -> Unit
    ) {
        // Window size and breakpoint are both derived from the hosting activity, and the
        // breakpoint uses the values of componentState.breakpoints as its list.
        val state = rememberRoktSdkState(
            windowSize = rememberWindowSize(findActivity(LocalContext.current)),
            breakpoint = rememberBreakpoint(
                findActivity(LocalContext.current),
                componentState.breakpoints.values.toList()
            ),
            navController = navController
        )
        // The Unit key keeps this effect from restarting on recomposition, so Displayed is sent
        // once per entry into composition.
        LaunchedEffect(Unit) {
            onEventSent(UiEvent.Displayed)
        }
        // Both flags only ever go from false to true; nothing here resets them.
        var isInteracted by remember { mutableStateOf(false) }
        var isInteractive by remember { mutableStateOf(false) }

        BackHandler(true) {
            onEventSent(UiEvent.Dismissed)
        }

        BottomSheetContainer(
            uiModel,
            state.windowSize,
            state.breakpoint,
            componentState,
            onEventSent,
            { childModel ->
                LayoutComponent(childModel, state, componentState, onEventSent)
            },
            modifier
                .pointerInteropFilter {
                    // Returning false leaves the touch unconsumed, so child components still
                    // receive it; the flag only records that a touch happened.
                    isInteracted = true
                    false
                }
                .onGloballyPositioned {
                    // The guard avoids writing state on every layout pass after the first.
                    if (!isInteractive) isInteractive = true
                }
        )

        // The effect starts in the recomposition after the flag turns true. It stays in
        // composition with the Unit key, so later recompositions do not send Interactive again.
        if (isInteractive) {
            LaunchedEffect(Unit) {
                onEventSent(UiEvent.Interactive)
            }
        }
        // Works the same way as the Interactive effect: the first touch sets the flag, and exactly
        // one Interacted event follows.
        if (isInteracted) {
            LaunchedEffect(Unit) {
                onEventSent(UiEvent.Interacted)
            }
        }
    }

    /**
     * Reopens the bottom sheet the first time it is hidden; afterwards reports the dismissal and closes.
     */
    suspend fun handleBottomSheetAtHiddenState(
        isSheetOpened: MutableState<Boolean>,
        bottomSheetState: ModalBottomSheetState,
        onEventSent: (UiEvent) -> Unit
    ) {
        // ScreenContent creates the flag as true, so with that initial value the first Hidden
        // state takes the else branch. The reopening branch runs only when the flag is false.
        if (!isSheetOpened.value) {
            initializeModalLayout(isSheetOpened, bottomSheetState)
        } else {
            // The event is sent before finish() so the view model receives it while the activity
            // is still running.
            onEventSent(UiEvent.Dismissed)
            finish()
        }
    }

    /**
     * Marks the bottom sheet layout as opened before updating the sheet state.
     */
    private suspend fun initializeModalLayout(
        isSheetOpened: MutableState<Boolean>,
        bottomSheetState: ModalBottomSheetState
    ) {
        // The flag is set before the suspending call on the sheet state, so a later Hidden check
        // takes the dismissal branch.
        isSheetOpened.value = true
        bottomSheetState.d()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    internal fun ScreenContent(
        viewState: RoktSdkContract.SdkViewState,
        viewModel: RoktViewModel,
        navController: NavController
    ) {
        // The safe cast yields null for a uiModel that is not a BottomSheetUiModel, so the sheet
        // is skipped; the remember key means a new model instance
        // with an equal hash keeps the old one.
        val bottomSheetUiModel =
            remember(viewState.uiModel.hashCode()) { viewState.uiModel } as? BottomSheetUiModel

        // The current model is checked as well as the remembered one, because the remembered
        // instance can differ from viewState.uiModel.
        if (viewState.uiModel is BottomSheetUiModel && bottomSheetUiModel != null) {
            // Read from the current model, not the remembered one.
            val allowBackdropToClose = (viewState.uiModel as BottomSheetUiModel).allowBackdropToClose
            val scope = rememberCoroutineScope()
            // The sheet starts Expanded, and skipHalfExpanded removes the half-expanded stop. For
            // example, with allowBackdropToClose false, a change to Hidden is rejected while
            // Expanded is accepted.
            val modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                confirmValueChange = { sheetValue ->
                    // the backdrop may only hide the sheet when the model allows it
                    allowBackdropToClose || sheetValue != ModalBottomSheetValue.Hidden
                },
                skipHalfExpanded = true
            )
            // Starts true, which decides the branch taken in handleBottomSheetAtHiddenState.
            val isSheetOpened = remember { mutableStateOf(true) }

            // The content lambda is empty, so apart from the scrim only the sheet draws. The scrim
            // colour comes from the current model.
            ModalBottomSheetLayout(
                sheetContent = {
                    BottomSheetPlacement(
                        uiModel = bottomSheetUiModel,
                        componentState = viewState.componentState,
                        navController = navController,
                        onEventSent = { event -> viewModel.sendEvent(event) }
                    )
                },
                modifier = Modifier.semantics { testTagsAsResourceId = true },
                sheetState = modalBottomSheetState,
                sheetBackgroundColor = Color.k,
                scrimColor = (viewState.uiModel as BottomSheetUiModel).backDropBackgroundColor,
                content = {}
            )

            // A back press at this level hides the sheet through onFinish and then finishes the
            // activity.
            BackHandler {
                onFinish(scope, modalBottomSheetState)
            }

            // The effect is keyed on the value returned by b(), so it restarts each time that
            // value changes, and it acts only when the value equals Hidden.
            LaunchedEffect(modalBottomSheetState.b()) {
                if (modalBottomSheetState.b() == ModalBottomSheetValue.Hidden) {
                    handleBottomSheetAtHiddenState(isSheetOpened, modalBottomSheetState) { event ->
                        viewModel.sendEvent(event)
                    }
                }
            }
        }
    }

    /**
     * Close the activity and return to partner app.
     */
    private fun onFinish(
        scope: CoroutineScope,
        modalBottomSheetState: ModalBottomSheetState,
        withResults: Boolean = false,
        result: Intent? = null
    ) {
        // hide() suspends until the sheet is hidden, so finish() runs only after that.
        scope.launch {
            modalBottomSheetState.hide()

            // This call site leaves withResults at false, so no result is set. With withResults
            // true and a null result, RESULT_CANCELED is set instead.
            if (withResults) {
                result?.let {
                    setResult(Activity.RESULT_OK, it)
                } ?: run {
                    setResult(RESULT_CANCELED)
                }
            }
            finish()
        }
    }
}

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.creditapplication

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import com.raltevo.android.vhbuildertools.common.ComposableHelpers
import com.raltevo.android.vhbuildertools.common.ComposeUtils
import com.raltevo.android.vhbuildertools.credit.ActivityFinisher
import com.raltevo.android.vhbuildertools.credit.CallbackAdapter
import com.raltevo.android.vhbuildertools.credit.LoginLauncher
import com.raltevo.android.vhbuildertools.credit.ParamActionInvoker
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.filedownload.ApplicationStepHeader
import com.raltevo.android.vhbuildertools.groups.ReplaceGroups
import com.raltevo.android.vhbuildertools.helpers.CompositeKeyHashes
import com.raltevo.android.vhbuildertools.layout.Arrangement
import com.raltevo.android.vhbuildertools.layout.ColumnMeasurePolicies
import com.raltevo.android.vhbuildertools.layout.ColumnScopeInstance
import com.raltevo.android.vhbuildertools.layout.PaddingValues
import com.raltevo.android.vhbuildertools.loading.LoadingScreens
import com.raltevo.android.vhbuildertools.navigation.NavigationHost
import com.raltevo.android.vhbuildertools.node.ComposeUiNode
import com.raltevo.android.vhbuildertools.resources.StringResources
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.runtime.NodeUpdater
import com.raltevo.android.vhbuildertools.scroll.ScrollSupport
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.ui.ModifierMaterializer
import com.raltevo.android.vhbuildertools.unit.dp
import kotlin.jvm.functions.Function3

/**
 * Composable body for the account-setup step, called with the scaffold's content padding. It holds
 * the step state, the activity, the navigation host and the event sink so the remembered handlers
 * below can be rebuilt when any of them changes identity.
 */
class AccountSetupContent(
    @JvmField val state: CreditApplicationStepThreeUiState,
    @JvmField val activity: Activity,
    @JvmField val host: NavigationHost,
    @JvmField val onEvent: (CreditApplicationEvent) -> Unit
) : Function3<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer?, `$changed`: Int) {
        val composerImpl = composer as Composer
        var `$changed` = `$changed`
        // Bits 1 and 2 of the change mask describe the padding argument. When they are zero, the
        // caller left it unknown, so it is compared here: 4 marks it changed and 2 marks it
        // unchanged.
        if ((`$changed` and 6)
            == 0
        ) {
            `$changed` = `$changed` or (if (composerImpl.changed(padding)) 4 else 2)
        }
        // Masked value 18 means the padding is unchanged and no other checked bit is set. In that
        // case, while the composer is skipping, the whole body can be skipped.
        if ((`$changed` and 19) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // While the accept request is in flight, only the setup-in-progress screen is shown in
            // its own replace group. The two branches use different group keys so their slot
            // contents never mix.
            if (state.performingAcceptCreditAgreement) {
                composerImpl.startReplaceGroup(587740085)
                LoadingScreens.MinimalContentScreen(
                    StringResources.stringResource(composerImpl, Strings.setting_up_account),
                    composerImpl,
                    0,
                    0
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(587937431)
                val fillMaxSize = Modifier.fillMaxSize()
                val verticalArrangement = Arrangement.Top
                val horizontalAlignment = Alignment.Start

                // Outer column filling the screen
                val outerPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    verticalArrangement,
                    horizontalAlignment,
                    composerImpl,
                    0
                )
                val outerHash = composerImpl.compoundKeyHash
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerModifier = ModifierMaterializer.materialize(fillMaxSize, composerImpl)
                val constructor = ComposeUiNode.Constructor
                // A node may only be emitted under a UI applier. Without one, composition stops
                // here.
                if (composerImpl.applier == null) {
                    ComposableHelpers.invalidApplier()
                }
                // Each startReusableNode must be closed by end(true). The three nested column
                // nodes opened below close in reverse order: header, then content, then outer.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(composerImpl, outerPolicy, setMeasurePolicy)
                val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(composerImpl, outerLocals, setCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when the remembered value differs, so
                // an unchanged node is not touched on recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerHash) {
                    CompositeKeyHashes.update(outerHash, composerImpl, outerHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(composerImpl, outerModifier, setModifier)
                val columnScope = ColumnScopeInstance

                // Scrollable content taking the remaining height
                val contentModifier = with(columnScope) {
                    ScrollSupport.verticalScroll(Modifier, ScrollSupport.rememberScrollState(composerImpl))
                        .padding(padding)
                        .weight(1.0f, true)
                }
                val contentPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    verticalArrangement,
                    horizontalAlignment,
                    composerImpl,
                    0
                )
                val contentHash = composerImpl.compoundKeyHash
                val contentLocals = composerImpl.currentCompositionLocalMap
                val materializedContent = ModifierMaterializer.materialize(contentModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, contentPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, contentLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != contentHash) {
                    CompositeKeyHashes.update(contentHash, composerImpl, contentHash, setCompositeKeyHash)
                }
                NodeUpdater.set(composerImpl, materializedContent, setModifier)

                // The header column takes 16dp horizontal padding before fillMaxSize, so the
                // padding is kept inside the full-size bounds.
                val headerModifier = Modifier.padding(horizontal = 16.dp).then(fillMaxSize)
                val headerPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    verticalArrangement,
                    horizontalAlignment,
                    composerImpl,
                    0
                )
                val headerHash = composerImpl.compoundKeyHash
                val headerLocals = composerImpl.currentCompositionLocalMap
                val materializedHeader = ModifierMaterializer.materialize(headerModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, headerPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, headerLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != headerHash) {
                    CompositeKeyHashes.update(headerHash, composerImpl, headerHash, setCompositeKeyHash)
                }
                NodeUpdater.set(composerImpl, materializedHeader, setModifier)
                ComposeUtils.Spacer(Modifier.height(32.dp), composerImpl)

                val apr = state.aprValue
                LimitAndAprView(state.status, state.creditLimitValue, apr, composerImpl, 0)
                ComposeUtils.Spacer(Modifier.height(20.dp), composerImpl)

                // Step 3 of 6 in the application flow.
                ApplicationStepHeader(
                    3,
                    6,
                    composerImpl,
                    StringResources.stringResource(composerImpl, Strings.your_agreement),
                    StringResources.stringResource(composerImpl, Strings.personalised_docs_desc)
                )
                // Closes the header column node opened above.
                composerImpl.endNode()

                // Every handler is remembered and is rebuilt only when onEvent changes or no value
                // is stored yet. This keeps lambda identity stable, so the documents content is
                // not recomposed just because a new handler was made.
                composerImpl.startReplaceGroup(242673832)
                val primaryChanged = composerImpl.changed(onEvent)
                var documentsPrimaryHandler = composerImpl.rememberedValue()
                if (primaryChanged || documentsPrimaryHandler === Composer.Empty) {
                    // The integer only picks which event the shared invoker dispatches. Each
                    // handler here uses a different one.
                    documentsPrimaryHandler = ParamActionInvoker(onEvent, 13)
                    composerImpl.updateRememberedValue(documentsPrimaryHandler)
                }
                val onDocumentsPrimary = documentsPrimaryHandler as Function1<*, *>
                val secondaryChanged = ReplaceGroups.restartGroupChanged(composerImpl, false, 242666989, onEvent)
                var documentsSecondaryHandler = composerImpl.rememberedValue()
                if (secondaryChanged || documentsSecondaryHandler === Composer.Empty) {
                    documentsSecondaryHandler = ParamActionInvoker(onEvent, 14)
                    composerImpl.updateRememberedValue(documentsSecondaryHandler)
                }
                val onDocumentsSecondary = documentsSecondaryHandler as Function1<*, *>
                val callbackChanged = ReplaceGroups.restartGroupChanged(composerImpl, false, 242676680, onEvent)
                var documentsCallback = composerImpl.rememberedValue()
                if (callbackChanged || documentsCallback === Composer.Empty) {
                    documentsCallback = CallbackAdapter(onEvent, 27)
                    composerImpl.updateRememberedValue(documentsCallback)
                }
                val onDocumentsCallback = documentsCallback as Function0<*>
                composerImpl.endReplaceGroup()
                CreditApplicationContent.DocumentsContent(
                    columnScope,
                    state.documentsUiState,
                    onDocumentsPrimary,
                    onDocumentsSecondary,
                    onDocumentsCallback,
                    composerImpl,
                    6
                )
                // Closes the scrollable content node. The terms screen below therefore sits in the
                // outer column, after the weighted scroll area.
                composerImpl.endNode()

                composerImpl.startReplaceGroup(-1716953532)
                val documentsUiState = state.documentsUiState
                // The terms screen appears only once the documents have loaded. Its handlers live
                // in a nested replace group, so switching state does not disturb the slots around
                // it.
                if (documentsUiState is CreditApplicationStepThreeUiState.LoadedDocumentsUiState) {
                    composerImpl.startReplaceGroup(-1716941740)
                    val acceptedChanged = composerImpl.changed(onEvent)
                    var acceptedTermsHandler = composerImpl.rememberedValue()
                    if (acceptedChanged || acceptedTermsHandler === Composer.Empty) {
                        acceptedTermsHandler = ParamActionInvoker(onEvent, 15)
                        composerImpl.updateRememberedValue(acceptedTermsHandler)
                    }
                    val onUserHasAcceptedTerms = acceptedTermsHandler as Function1<*, *>
                    val acceptChanged = ReplaceGroups.restartGroupChanged(composerImpl, false, -1716934843, onEvent)
                    var acceptHandler = composerImpl.rememberedValue()
                    if (acceptChanged || acceptHandler === Composer.Empty) {
                        acceptHandler = CallbackAdapter(onEvent, 28)
                        composerImpl.updateRememberedValue(acceptHandler)
                    }
                    val onAcceptPressed = acceptHandler as Function0<*>
                    val cancelChanged = ReplaceGroups.restartGroupChanged(composerImpl, false, -1716932504, onEvent)
                    var cancelHandler = composerImpl.rememberedValue()
                    if (cancelChanged || cancelHandler === Composer.Empty) {
                        cancelHandler = CallbackAdapter(onEvent, 29)
                        composerImpl.updateRememberedValue(cancelHandler)
                    }
                    val onCancelPressed = cancelHandler as Function0<*>
                    val loginChanged = ReplaceGroups.restartGroupChanged(composerImpl, false, -1716930138, onEvent)
                    var loginHandler = composerImpl.rememberedValue()
                    if (loginChanged || loginHandler === Composer.Empty) {
                        loginHandler = EventAction(onEvent, 0)
                        composerImpl.updateRememberedValue(loginHandler)
                    }
                    val onLoginPressed = loginHandler as Function0<*>
                    composerImpl.endReplaceGroup()
                    val termsContent = PreviewComposables.complyToAgreementLambda
                    TermsScreen(
                        documentsUiState,
                        state.userName,
                        state.userHasAcceptedTerms,
                        state.hasError,
                        onUserHasAcceptedTerms,
                        onAcceptPressed,
                        onCancelPressed,
                        onLoginPressed,
                        termsContent,
                        composerImpl,
                        100663296
                    )
                }
                // Closing order: the documents-state group, then the outer column node, then the
                // non-loading replace group.
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            // The login dialog is composed after either branch, so it can also show over the
            // setup-in-progress screen.
            if (state.showLoginDialog) {
                composerImpl.startReplaceGroup(-535124811)
                val activityChanged = composerImpl.changedInstance(activity)
                // The login launcher depends on both the activity and the host. A change to either
                // one rebuilds it.
                val launcherChanged = activityChanged or composerImpl.changedInstance(host)
                var loginLauncher = composerImpl.rememberedValue()
                if (launcherChanged || loginLauncher === Composer.Empty) {
                    loginLauncher = LoginLauncher(activity, host, 1)
                    composerImpl.updateRememberedValue(loginLauncher)
                }
                val onLogin = loginLauncher as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-535118237)
                val finisherChanged = composerImpl.changedInstance(activity)
                var activityFinisher = composerImpl.rememberedValue()
                if (finisherChanged || activityFinisher === Composer.Empty) {
                    activityFinisher = ActivityFinisher(activity, 4)
                    composerImpl.updateRememberedValue(activityFinisher)
                }
                val onCancel = activityFinisher as Function0<*>
                composerImpl.endReplaceGroup()
                LoginDialog(
                    onLogin,
                    onCancel,
                    composerImpl,
                    0
                )
            }
        }
    }
}

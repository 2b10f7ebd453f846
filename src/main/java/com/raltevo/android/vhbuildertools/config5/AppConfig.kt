/*
 * Maps the running application's environment onto a CMS environment and a BFF endpoint, and holds
 * the other app settings as fixed enum constants. Both mappings read
 * MainApplication.application.environment while AppConfig initializes, the first time it is used,
 * so a later change to that environment is not seen here.
 */
package com.raltevo.android.vhbuildertools.config5

import com.raltevo.android.vhbuildertools.environment.Environment as AppEnvironment
import uk.co.ralvavio.nbrownapp.MainApplication

object AppConfig {
    val environment : Environment = getCms()

    /**
     * The when has no else branch, so each new AppEnvironment value needs its own case here and in
     * getBffEndpoint. For example, PREPROD gives Preprod.
     */
    private fun getCms() : Environment {
        return when(MainApplication.application.environment) {
            AppEnvironment.QA -> Environment.Test
            AppEnvironment.PREPROD -> Environment.Preprod
            AppEnvironment.PRODUCTION -> Environment.Live
        }
    }

    /**
     * Copied once from BuildConfig when this object initializes.
     */
    val isDebugBuild: Boolean = BuildConfig.isDebugBuild
    val contentSource: ContentSource = ContentSource.Web
    val contentType: ContentType = ContentType.Web
    val stockStatus : StockState = StockState.IN_STOCK // Stock Status
    val bffEndpoint : BuildEnvironmentType = getBffEndpoint() // bff endpoint

    // The property bffEndpoint already takes the JVM name getBffEndpoint.
    @JvmName("resolveBffEndpoint")
    private fun getBffEndpoint() : BuildEnvironmentType {
        // QA gives T9_BFFQA, PREPROD gives T16_BFFPREPROD and PRODUCTION gives PROD_BFFPROD.
        return when(MainApplication.application.environment) {
            AppEnvironment.QA -> BuildEnvironmentType.T9_BFFQA
            AppEnvironment.PREPROD -> BuildEnvironmentType.T16_BFFPREPROD
            AppEnvironment.PRODUCTION -> BuildEnvironmentType.PROD_BFFPROD
        }
    }
    val serviceMode : ServiceMode = ServiceMode.API
    val featureFlag : FeatureFlag = FeatureFlag.Yes
    val customerType : CustomerType = CustomerType.New
    val errorState : ErrorState = ErrorState.No
    val toggleState : ToggleState = ToggleState.No
    val syncState : SyncState = SyncState.Yes

    // bff endpoints
    enum class BuildEnvironmentType {
        T9_BFFQA, // Test
        T16_BFFPREPROD, // Preprod
        /**
         * getBffEndpoint never returns NCFP or the two T9 values after PROD_BFFPROD.
         */
        NCFP,
        PROD_BFFPROD, // Live
        T9_MOCK_PDSBFFQA,
        T9_BFFQA_PDSOAUTH,
    }

    enum class ServiceMode {
        API,
        Mock
    }

    enum class Environment {
        Test,
        Preprod,
        Live,
    }

    enum class ContentType {
        Web,
        Native,
        FirebaseCms
    }

    enum class ContentSource {
        Web,
        Native,
        FirebaseCms
    }

    enum class FeatureFlag {
        Yes,
        No
    }

    enum class StockState {
        IN_STOCK,
        OUT_OF_STOCK
    }

    enum class CustomerType {
        New,
        ExistingLowCredit,
        ExistingHighCredit
    }

    enum class ErrorState {
        No,
        GeneralError,
        NetworkError,
        UnauthorizeError
    }

    enum class ToggleState {
        No,
        Yes
    }

    enum class SyncState {
        Yes,
        NO_SYNC_NORMAL,
        NO_SYNC_FAIL
    }
}

/*
 * Application-level component contract: Factory builds it from shared dependencies, repositories
 * and the qualified listener map, and inject receives an existing RoktInternalImplementation.
 */
package com.raltetia.roktsdk.di.application

import com.raltevo.android.vhbuildertools.data.Repositories
import com.raltevo.android.vhbuildertools.di.RoktDependencies
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktInternalImplementation
import com.raltetia.roktsdk.di.RoktEventListenerMap

internal interface ApplicationComponent : AppProvider {
    interface Factory {
        /**
         * The listener map parameter carries the same qualifier as
         * AppProvider.roktEventListenerMap.
         */
        fun create(
            commonProvider: RoktDependencies,
            dataProvider: Repositories,
            @RoktEventListenerMap
            roktEventListenerMap: Map<String, RoktEventListener>,
        ): ApplicationComponent
    }

    fun inject(roktInternalImplementation: RoktInternalImplementation)
}

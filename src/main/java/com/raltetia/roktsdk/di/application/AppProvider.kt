/*
 * Application-wide dependency surface that adds the application state repository, the device
 * configuration provider and a string-keyed listener map to RoktDependencies and Repositories.
 */
package com.raltetia.roktsdk.di.application

import com.raltevo.android.vhbuildertools.data.Repositories
import com.raltevo.android.vhbuildertools.di.RoktDependencies
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.di.RoktEventListenerMap

internal interface AppProvider :
    RoktDependencies,
    Repositories {
    val applicationStateRepository: ApplicationStateRepository
    val deviceConfigurationProvider: DeviceConfigurationProvider

    @get:RoktEventListenerMap
    val roktEventListenerMap: Map<String, RoktEventListener>
}

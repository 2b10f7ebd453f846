/*
 * Wraps the application-wide state flow with j1 and collects it into a MessageCollector for the
 * activity, suspending while collection runs.
 */
package com.raltevo.android.vhbuildertools.main

import com.raltevo.android.vhbuildertools.pz.j1
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class StateFlowCollector(private val activity: MainActivity) {
    suspend fun collect() {
        val source = MainApplication.stateFlow
        val flow = j1(source)
        flow.collect(MessageCollector(activity))
    }
}

/*
 * Base for main screen fragments that share the activity-scoped MainViewModel, register themselves
 * with MainActivity on creation, and reset the loading flag on refresh.
 */
package com.raltevo.android.vhbuildertools.main

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.raltevo.android.vhbuildertools.cardinal.BaseFragment as AppFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

abstract class MainScreenBase : AppFragment(), Refreshable {

    private val viewModelLazy: Lazy<MainViewModel> = activityViewModels()
    val mainViewModel: MainViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last fragment created becomes the activity's mainScreen.
        this.getMainActivity()?.mainScreen = this
    }

    final override fun refresh() {
        mainViewModel.isLoading.value = false
    }

    fun getMainActivity(): MainActivity? {
        if (activity != null) {
            // This throws if the fragment is attached to any other activity type; null means the
            // fragment is not attached.
            return activity as MainActivity
        }
        return null
    }
}
